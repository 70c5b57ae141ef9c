/*
 * Checks Patches.patch and Patches.rewriteExternalServers against the game folder under the
 * Robolectric application's data directory, writing each input file first and comparing the whole
 * rewritten text. The server list always starts with DEFAULTS, and each stored server is kept once
 * after it with its number rewritten. In options, the new-play-screen keys are set to 0 and the
 * FIRST_LAUNCH values are applied on a first patch.
 */
package com.valnero.mcpepatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PatchesTest {
    private static final String DEFAULTS =
            "1:Anarkhiya:server-a.example:19132:1568120063\n2:Grif:server-b.example:19132:1568120063\n";
    private static final String FIRST_LAUNCH = "has_dismissed_new_player_flow:1\nmp_username:Steve\n";

    private Context context;
    private File gameDir;

    @Before
    public void setUp() {
        // Patches keeps these files in static fields, which would otherwise carry over from an
        // earlier test, so rewriteExternalServersNeedsPatchFirst would no longer see the unpatched
        // state.
        Patches.externalServersFile = null;
        Patches.optionsFile = null;
        context = RuntimeEnvironment.getApplication();
        gameDir = new File(context.getFilesDir().getParentFile(), "games/com.mojang/minecraftpe");
        gameDir.mkdirs();
    }

    private void write(String name, String text) throws Exception {
        Files.write(new File(gameDir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(gameDir, name).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void patchPutsDefaultsFirstAndKeepsOtherStoredServers() throws Exception {
        // The stored default line is dropped, and 7:Foo matches 4:Foo in all but its number, so
        // Foo stays once, in its first position. Foo and Bar become 3 and 4, right after the two
        // defaults.
        write("external_servers.txt", "4:Foo:foo.example:19132:1\n"
                + "1:Anarkhiya:server-a.example:19132:1568120063\n7:Foo:foo.example:19132:1\n3:Bar:bar.example:19133:2\n");
        Patches.patch(context);
        assertEquals(DEFAULTS + "3:Foo:foo.example:19132:1\n4:Bar:bar.example:19133:2\n", read("external_servers.txt"));
    }

    @Test
    public void patchTurnsOffNewPlayScreenAndAppliesFirstLaunchOnce() throws Exception {
        // The key and value are trimmed, so " NewPlayScreen : 1" comes back as NewPlayScreen:0.
        // mp_username is replaced where it stands, and has_dismissed_new_player_flow is added at
        // the end.
        write("options.txt", "gfx_fov:70\n NewPlayScreen : 1\nshow_new_play_screen:1\nmp_username:Alex\n");
        Patches.patch(context);
        assertEquals("gfx_fov:70\nNewPlayScreen:0\nshow_new_play_screen:0\nmp_username:Steve\n"
                + "has_dismissed_new_player_flow:1\n", read("options.txt"));
        // The second patch leaves this file as written, even though has_dismissed_new_player_flow
        // is missing.
        write("options.txt", "mp_username:Alex\n");
        Patches.patch(context);
        assertEquals("mp_username:Alex\n", read("options.txt"));
    }

    @Test
    public void rewriteExternalServersNeedsPatchFirst() throws Exception {
        assertThrows(IllegalStateException.class, Patches::rewriteExternalServers);
        Patches.patch(context);
        // rewriteExternalServers reads the file again after patch, so 9:Baz becomes 3.
        write("external_servers.txt", "9:Baz:baz.example:19132:3\n");
        Patches.rewriteExternalServers();
        assertEquals(DEFAULTS + "3:Baz:baz.example:19132:3\n", read("external_servers.txt"));
    }

    @Test
    public void missingFilesGiveDefaultsAndFirstLaunchOptions() throws Exception {
        Patches.patch(context);
        assertEquals(DEFAULTS, read("external_servers.txt"));
        assertEquals(FIRST_LAUNCH, read("options.txt"));
    }

    @Test
    public void optionsLineWithoutColonIsSkippedAndOtherOptionsStay() throws Exception {
        // "no_value" and the empty line are dropped. NewPlayScreen is not added, because only keys
        // already present are changed.
        write("options.txt", "gfx_fov:70\nno_value\n\nshow_new_play_screen:1\n");
        Patches.patch(context);
        assertEquals("gfx_fov:70\nshow_new_play_screen:0\n" + FIRST_LAUNCH, read("options.txt"));
    }
}

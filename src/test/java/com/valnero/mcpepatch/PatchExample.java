/*
 * Start, not a test: stands in for the game's app under Robolectric. It copies the files named by
 * -Doptions=FILE and -Dservers=FILE (each optional) into the game folder, as the game would have
 * written them, calls Patches.patch with the application context and prints both files.
 */
package com.valnero.mcpepatch;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PatchExample {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File gameDir = new File(context.getFilesDir().getParentFile(), "games/com.mojang/minecraftpe");
        gameDir.mkdirs();
        for (String[] file : new String[][] {{"servers", "external_servers.txt"}, {"options", "options.txt"}}) {
            String source = System.getProperty(file[0]);
            if (source != null && !source.isEmpty()) {
                Files.copy(Paths.get(source), new File(gameDir, file[1]).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Patches.patch(context);
        for (String name : new String[] {"external_servers.txt", "options.txt"}) {
            System.out.println("== " + name + " ==");
            System.out.print(new String(Files.readAllBytes(new File(gameDir, name).toPath()), "UTF-8"));
        }
    }
}

/*
 * Prepares a game's Android data files by rewriting its external server list and its options file
 * under the app data directory. patch puts both file paths into the shared static fields and then
 * calls rewriteExternalServers, so patch must run before any direct call to
 * rewriteExternalServers. The server rewrite writes the fixed defaultServers entries first,
 * numbered from 1, and then the stored lines that are not defaults. The options pass reads
 * key/value lines, applies first-launch values while the first_launch preference is true or
 * absent, sets matching play-screen keys to "0" and writes every pair back. Read failures fall
 * back to empty collections, and other throwables reach the caller unchecked through rethrow.
 */
package com.valnero.mcpepatch;

import amogus.B0;
import amogus.a0;
import amogus.b;
import amogus.e;
import amogus.f;
import amogus.j0;
import amogus.l;
import amogus.m;
import amogus.n;
import amogus.n0;
import amogus.o;
import amogus.q0;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class Patches {
    /**
     * Entries hold no number; rewriteExternalServers prefixes each with its 1-based position, so
     * the first entry is written as "1" followed by its text.
     */
    public static final ArrayList defaultServers;
    /**
     * Null until patch sets it, and every use in rewriteExternalServers ends in a throw when it is
     * still null.
     */
    public static File externalServersFile;
    public static File optionsFile;

    static {
        ArrayList list = new ArrayList();
        list.add(":Anarkhiya:server-a.example:19132:1568120063");
        list.add(":Grif:server-b.example:19132:1568120063");
        defaultServers = list;
    }

    public static final void patch(Context context) {
        try {
            a0.e(context, "context");
            // The parent of the files directory is the app data directory, which is the base for
            // the game folder.
            File parentFile = context.getFilesDir().getParentFile();
            a0.b(parentFile);
            File minecraftDir = m.n(parentFile, "games/com.mojang/minecraftpe");
            // mkdirs creates the directory returned by m.n along with any missing parents, so the
            // FileOutputStreams below can create their files there; its boolean result is ignored.
            minecraftDir.mkdirs();
            externalServersFile = m.n(minecraftDir, "external_servers.txt");
            optionsFile = m.n(minecraftDir, "options.txt");
            // Runs before the options are read and needs externalServersFile, which is set just
            // above.
            rewriteExternalServers();
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            File currentOptionsFile = optionsFile;
            if (currentOptionsFile == null) {
                a0.k("optionsFile");
                throw null;
            }
            // Any failure while reading the options is kept as a failure result instead of being thrown
            Object result;
            try {
                // A missing options file makes FileInputStream throw, and the outer catch turns
                // that into a failure result, so the options start as an empty map.
                InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(currentOptionsFile), b.a);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                try {
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    n directSequenceIterator = new n(new o(new B0(new f(new o(bufferedReader)), j0.g)));
                    while (directSequenceIterator.hasNext()) {
                        String line = (String) directSequenceIterator.next();
                        Iterable parts = q0.q(line, new char[]{':'});
                        ArrayList tokens = new ArrayList(e.n(parts));
                        Iterator partIterator = parts.iterator();
                        while (partIterator.hasNext()) {
                            String token = (String) partIterator.next();
                            tokens.add(q0.s(token).toString());
                        }
                        // Tokens come from passing the line and the ':' array to q0.q and each
                        // token through q0.s; the first token is the key and the second the value.
                        // A line with fewer than two tokens has no value and is skipped, so the
                        // other options stay. A repeated key overwrites the value but keeps the
                        // first key's position.
                        if (tokens.size() < 2) {
                            continue;
                        }
                        linkedHashMap.put(tokens.get(0), tokens.get(1));
                    }
                    result = new LinkedHashMap(linkedHashMap);
                } catch (Throwable error) {
                    // a0.f receives the reader and the error before the error is rethrown to the
                    // outer catch; the close after this block runs only when parsing succeeds.
                    a0.f(bufferedReader, error);
                    throw error;
                }
                bufferedReader.close();
            } catch (Throwable error) {
                result = new n0(error);
            }
            // An n0 result whose field a is non-null is replaced by an empty map; otherwise the
            // parsed map is used as is.
            Map options = (Map) ((result instanceof n0 ? ((n0) result).a : null) != null ? new LinkedHashMap() : result);
            a0.b(defaultSharedPreferences);
            // The default true makes an absent preference count as the first launch; the flag is
            // then stored as false, so later launches skip this branch.
            if (defaultSharedPreferences.getBoolean("first_launch", true)) {
                // This second rewrite reads back the file written moments ago; once the numbers
                // are stripped, the defaults match again and are dropped, so the output stays the
                // same.
                rewriteExternalServers();
                options.put("has_dismissed_new_player_flow", "1");
                options.put("mp_username", "Steve");
                defaultSharedPreferences.edit().putBoolean("first_launch", false).apply();
            }
            Set<Map.Entry> entrySet = options.entrySet();
            ArrayList matchingEntries = new ArrayList();
            Iterator entryIterator = entrySet.iterator();
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                String key = (String) entry.getKey();
                // Matches keys case-insensitively that contain new, play and screen in that order,
                // separated only by non-word characters or underscores, such as
                // "show_new_play_screen" or "NewPlayScreen".
                Pattern newPlayScreenPattern = Pattern.compile("(?i).*new[\\W_]*play[\\W_]*screen.*");
                a0.d(newPlayScreenPattern, "compile(...)");
                a0.e(key, "input");
                if (newPlayScreenPattern.matcher(key).matches()) {
                    matchingEntries.add(entry);
                }
            }
            // Disable every "new play screen" option
            Iterator matchIterator = matchingEntries.iterator();
            while (matchIterator.hasNext()) {
                // Each key already exists, so put only replaces the value and the LinkedHashMap
                // keeps the original line order.
                options.put(((Map.Entry) matchIterator.next()).getKey(), "0");
            }
            File targetFile = optionsFile;
            if (targetFile == null) {
                a0.k("optionsFile");
                throw null;
            }
            // FileOutputStream truncates the file, so the whole map is written again as key:value
            // lines in map order.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(targetFile), b.a);
            BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter, 8192);
            try {
                for (Map.Entry entry : (Set<Map.Entry>) options.entrySet()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(entry.getKey());
                    sb.append(':');
                    sb.append(entry.getValue());
                    bufferedWriter.append(sb.toString());
                    bufferedWriter.append('\n');
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    // The finally passes the writer and the error to a0.f while the error travels
                    // on to the outer catch and then to rethrow.
                    a0.f(bufferedWriter, error);
                }
            }
            bufferedWriter.close();
        } catch (Throwable thrown) {
            // Any throwable from the options pass, write errors included, reaches the caller
            // unchanged.
            throw rethrow(thrown);
        }
    }

    public static final void rewriteExternalServers() {
        try {
            // l.a is the fallback both for the read result and for newServers.
            Collection emptySet = l.a;
            // Any failure while reading the server list is kept as a failure result instead of being thrown
            Object result;
            try {
                File file = externalServersFile;
                if (file == null) {
                    a0.k("externalServersFile");
                    throw null;
                }
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), b.a), 8192);
                try {
                    Iterator iterator = new f(new o(bufferedReader)).iterator();
                    if (!iterator.hasNext()) {
                        // An empty file yields the empty fallback, so only the defaults get
                        // written.
                        result = emptySet;
                    } else {
                        // Strip the leading index number from each stored server line
                        String server = (String) iterator.next();
                        // Only leading digits are removed, so a stored line "3:Foo:bar" becomes
                        // ":Foo:bar", the same shape as the defaultServers entries.
                        String stripped = Pattern.compile("^\\d+").matcher(server).replaceFirst("");
                        if (!iterator.hasNext()) {
                            result = Collections.singleton(stripped);
                        } else {
                            // The LinkedHashSet drops duplicate lines while keeping their file
                            // order.
                            LinkedHashSet servers = new LinkedHashSet();
                            servers.add(stripped);
                            while (iterator.hasNext()) {
                                String nextServer = (String) iterator.next();
                                servers.add(Pattern.compile("^\\d+").matcher(nextServer).replaceFirst(""));
                            }
                            result = servers;
                        }
                    }
                } catch (Throwable error) {
                    a0.f(bufferedReader, error);
                    throw error;
                }
                bufferedReader.close();
            } catch (Throwable error) {
                result = new n0(error);
            }
            // A failed read, such as a missing file, leaves only the empty fallback, so just the
            // defaults are written.
            Set toBeReplacedServers = (Set) ((result instanceof n0 ? ((n0) result).a : null) != null ? emptySet : result);
            ArrayList defaults = Patches.defaultServers;
            // Stored servers that are not one of the default servers
            Collection newServers = emptySet;
            // With the two entries from the static block, defaults is a non-empty ArrayList, so
            // the final branch runs; the other branches copy every stored line or filter them with
            // Set.contains.
            if (defaults.isEmpty()) {
                int size = toBeReplacedServers.size();
                if (size != 0) {
                    if (size != 1) {
                        newServers = new LinkedHashSet(a0.i(toBeReplacedServers.size()));
                        Iterator iterator = toBeReplacedServers.iterator();
                        while (iterator.hasNext()) {
                            newServers.add(iterator.next());
                        }
                    } else {
                        newServers = Collections.singleton(toBeReplacedServers instanceof List ? ((List) toBeReplacedServers).get(0) : toBeReplacedServers.iterator().next());
                    }
                }
            } else if (defaults instanceof Set) {
                newServers = new LinkedHashSet();
                for (Object server : toBeReplacedServers) {
                    if (!defaults.contains(server)) {
                        newServers.add(server);
                    }
                }
            } else {
                LinkedHashSet remaining = new LinkedHashSet(toBeReplacedServers);
                newServers = remaining;
                // removeAll compares with equals, so a stored line is dropped only when, after its
                // number is stripped, it equals a default string exactly.
                remaining.removeAll(defaults);
            }
            File serversFile = externalServersFile;
            if (serversFile == null) {
                a0.k("externalServersFile");
                throw null;
            }
            serversFile.delete();
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(serversFile), b.a);
            BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter, 8192);
            try {
                // Default servers come first, numbered from 1, followed by the remaining servers
                Iterator defaultIterator = defaults.iterator();
                int index = 0;
                while (defaultIterator.hasNext()) {
                    Object server = defaultIterator.next();
                    int number = index + 1;
                    // index drops below zero only after int addition wraps past Integer.MAX_VALUE,
                    // so this check stops an overflowed count.
                    if (index < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    // The number is joined straight to the entry text, so the first default is
                    // written as "1" followed by its leading colon.
                    bufferedWriter.append(number + (String) server);
                    bufferedWriter.append('\n');
                    index = number;
                }
                int serverIndex = 0;
                for (Object server : newServers) {
                    int nextIndex = serverIndex + 1;
                    if (serverIndex < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    StringBuilder sb = new StringBuilder();
                    // Numbering continues after the defaults: with two defaults, the first kept
                    // stored line gets 0 + 2 + 1 = 3.
                    sb.append(serverIndex + defaults.size() + 1);
                    sb.append(server);
                    bufferedWriter.append(sb.toString());
                    bufferedWriter.append('\n');
                    serverIndex = nextIndex;
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    a0.f(bufferedWriter, error);
                }
            }
            bufferedWriter.close();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(...)
        // to end a branch.
        throw (T) thrown;
    }
}

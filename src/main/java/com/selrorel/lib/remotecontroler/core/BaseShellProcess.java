/*
 * exec ties up its calling thread until the process ends, so it belongs on a worker thread while
 * sendCmd is called from others. The two share only mInput, which a later exec overwrites.
 * dealInput runs on whichever thread calls excute or exec.
 */
package com.selrorel.lib.remotecontroler.core;

import com.midelia.lib.base.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Runs the adb program: excute waits for one command and returns its output, exec keeps an
 * interactive one (adb shell) open so that sendCmd can write to it. Every output line goes to
 * dealInput. The program is "adb" on the path, or the one the setting "zhwy.adb" names.
 */
public abstract class BaseShellProcess {

    private static final String TAG = "BaseShellProcess";

    private volatile OutputStream mInput;

    protected abstract void dealInput(String result);

    public CommandResult excute(String cmd) {
        CommandResult commandResult = new CommandResult();
        try {
            Process process = start(cmd);
            process.getOutputStream().close();
            StringBuilder out = new StringBuilder();
            // Output is drained before waitFor; waiting first could stall once the program fills
            // its pipe.
            readLines(process, out);
            // On failure, result stays -1 and responseMsg stays null.
            commandResult.result = process.waitFor();
            commandResult.responseMsg = out.toString();
        } catch (IOException e) {
            LogUtils.e(TAG, "excute " + cmd + ": " + e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return commandResult;
    }

    /** Blocks until the program ends; meanwhile sendCmd writes to its input. */
    public void exec(String cmd) {
        try {
            Process process = start(cmd);
            // Set before reading, since readLines blocks until exit and sendCmd must be able to
            // write meanwhile.
            mInput = process.getOutputStream();
            readLines(process, null);
            process.waitFor();
        } catch (IOException e) {
            LogUtils.e(TAG, "exec " + cmd + ": " + e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            mInput = null;
        }
    }

    public void sendCmd(String cmd) {
        // Read once, so a concurrent clear by exec can't land between the check and the write.
        OutputStream input = mInput;
        if (input == null) {
            LogUtils.e(TAG, "no shell is open for " + cmd);
            return;
        }
        try {
            // Written as given; no line end is appended.
            input.write(cmd.getBytes(StandardCharsets.UTF_8));
            input.flush();
        } catch (IOException e) {
            LogUtils.e(TAG, "send " + cmd + ": " + e);
        }
    }

    /**
     * Splits on whitespace with no quoting. A leading adb is replaced by the zhwy.adb property
     * split on spaces, e.g. "/opt/adb -P 5038" turns "adb devices" into [/opt/adb, -P, 5038,
     * devices].
     */
    private static Process start(String cmd) throws IOException {
        List<String> words = new ArrayList<>();
        for (StringTokenizer tokens = new StringTokenizer(cmd); tokens.hasMoreTokens(); ) {
            words.add(tokens.nextToken());
        }
        if (!words.isEmpty() && "adb".equals(words.get(0))) {
            words.remove(0);
            words.addAll(0, Arrays.asList(System.getProperty("zhwy.adb", "adb").split(" ")));
        }
        // Stderr is merged into stdout, so dealInput sees error text too.
        return new ProcessBuilder(words).redirectErrorStream(true).start();
    }

    private void readLines(Process process, StringBuilder out) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String s;
        while ((s = reader.readLine()) != null) {
            if (out != null) {
                out.append(s).append('\n');
            }
            dealInput(s);
        }
    }
}

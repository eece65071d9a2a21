package com.ixrevan.sns.internal.log.cacher;

import com.ixrevan.sentry.CrashEvent;
import com.ixrevan.sns.internal.core.common.LogUploader;
import com.ixrevan.sns.internal.core.exception.Kind;
import com.ixrevan.sns.internal.features.data.model.common.LogParams;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

/**
 * Keeps log entries in a file under the cache dir (so a crash's entry survives the process) and
 * uploads them in the background, dropping the oldest beyond maxEntries.
 */
public final class LogCache implements EventSender {

    public final String name;
    public final LogUploader uploader;
    public final File file;
    public final int maxEntries;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private int appended;

    public LogCache(String name, LogUploader uploader, File dir, int maxEntries) {
        this.name = name;
        this.uploader = uploader;
        this.file = new File(dir, name + ".log");
        this.maxEntries = maxEntries;
        // Entries left by an earlier run (e.g. its crash) go out now.
        executor.execute(this::upload);
    }

    /** Stores the event (LogParams or CrashEvent) at once, then uploads in the background. */
    @Override
    public Object send(Object event, Kind kind) {
        LogParams params = event instanceof CrashEvent ? ((CrashEvent) event).toLogParams() : (LogParams) event;
        JSONObject json = params.toJson();
        try {
            json.put("kind", kind.name());
            append(json.toString());
        } catch (Exception e) {
            return Unit.INSTANCE;
        }
        // A crash is followed by process death, so its upload waits for the next run.
        if (kind != Kind.CRASH) {
            executor.execute(this::upload);
        }
        return Unit.INSTANCE;
    }

    private synchronized void append(String line) throws IOException {
        List<String> lines = read();
        lines.add(line);
        appended++;
        while (lines.size() > maxEntries) {
            lines.remove(0);
        }
        write(lines);
    }

    private synchronized List<String> read() {
        List<String> lines = new ArrayList<>();
        if (!file.exists()) {
            return lines;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    lines.add(line);
                }
            }
        } catch (IOException ignored) {
            // An unreadable cache counts as empty.
        }
        return lines;
    }

    private synchronized void write(List<String> lines) throws IOException {
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file, false)) {
            for (String line : lines) {
                writer.write(line);
                writer.write('\n');
            }
        }
    }

    private void upload() {
        List<String> pending;
        int start;
        synchronized (this) {
            pending = read();
            start = appended;
        }
        List<String> failed = new ArrayList<>();
        for (String line : pending) {
            if (!uploader.upload(line)) {
                failed.add(line);
            }
        }
        synchronized (this) {
            try {
                // Entries added meanwhile are kept after the failed ones.
                List<String> current = read();
                List<String> rest = new ArrayList<>(failed);
                int added = appended - start;
                rest.addAll(current.subList(Math.max(0, current.size() - added), current.size()));
                write(rest);
            } catch (IOException ignored) {
                // Kept for the next attempt.
            }
        }
    }
}

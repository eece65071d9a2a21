/*
 * Part of the stand-in for com.github.barteksc.pdfviewer: the small PDF reader PDFView falls back
 * on where the platform PdfRenderer is missing. It reads the page tree, each page's MediaBox and
 * the text operators (BT/ET, Tf, TL, Td, TD, Tm, T*, Tj, TJ, ' and ") of its plain or
 * Flate-compressed content streams, and draws that text in black on the page.
 */
package com.github.barteksc.pdfviewer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

/** The pages of a PDF file as sizes and positioned text runs. */
final class SimplePdf {

    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+0\\s+obj(.*?)endobj", Pattern.DOTALL);
    private static final Pattern REF = Pattern.compile("(\\d+)\\s+0\\s+R");
    private static final Pattern TOKEN = Pattern.compile("\\((?:\\\\.|[^\\\\)])*\\)|\\[|\\]|/?[^\\s()\\[\\]/]+");

    /** One page: its size in points and its text runs (x, y from the bottom, font size, text). */
    static final class Page {
        float width = 612;
        float height = 792;
        final List<Object[]> runs = new ArrayList<>();

        void draw(Canvas canvas, float scale) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            for (Object[] run : runs) {
                paint.setTextSize((Float) run[2] * scale);
                canvas.drawText((String) run[3], (Float) run[0] * scale, (height - (Float) run[1]) * scale, paint);
            }
        }

        /** The page's text runs, one a line. */
        String text() {
            StringBuilder text = new StringBuilder();
            for (Object[] run : runs) {
                text.append(text.length() == 0 ? "" : "\n").append(run[3]);
            }
            return text.toString();
        }
    }

    private SimplePdf() {
    }

    static List<Page> read(File file) throws IOException {
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        Map<String, String> objects = new HashMap<>();
        Matcher m = OBJECT.matcher(pdf);
        while (m.find()) {
            objects.put(m.group(1), m.group(2));
        }
        Matcher root = Pattern.compile("/Root\\s+(\\d+)\\s+0\\s+R").matcher(pdf);
        if (!root.find()) {
            throw new IOException("no document catalog");
        }
        Matcher tree = Pattern.compile("/Pages\\s+(\\d+)\\s+0\\s+R").matcher(objects.getOrDefault(root.group(1), ""));
        if (!tree.find()) {
            throw new IOException("no page tree");
        }
        List<Page> pages = new ArrayList<>();
        addPages(objects, tree.group(1), null, pages);
        return pages;
    }

    private static void addPages(Map<String, String> objects, String id, float[] box, List<Page> out) throws IOException {
        String node = objects.getOrDefault(id, "");
        float[] own = mediaBox(node);
        if (own != null) {
            box = own;
        }
        Matcher kids = Pattern.compile("/Kids\\s*\\[([^\\]]*)\\]").matcher(node);
        if (kids.find()) {
            Matcher ref = REF.matcher(kids.group(1));
            while (ref.find()) {
                addPages(objects, ref.group(1), box, out);
            }
            return;
        }
        Page page = new Page();
        if (box != null) {
            page.width = box[2] - box[0];
            page.height = box[3] - box[1];
        }
        Matcher contents = Pattern.compile("/Contents\\s*(\\[[^\\]]*\\]|\\d+\\s+0\\s+R)").matcher(node);
        if (contents.find()) {
            Matcher ref = REF.matcher(contents.group(1));
            while (ref.find()) {
                text(stream(objects.getOrDefault(ref.group(1), "")), page);
            }
        }
        out.add(page);
    }

    private static float[] mediaBox(String node) {
        Matcher box = Pattern.compile("/MediaBox\\s*\\[([^\\]]*)\\]").matcher(node);
        if (!box.find()) {
            return null;
        }
        String[] n = box.group(1).trim().split("\\s+");
        return new float[] {Float.parseFloat(n[0]), Float.parseFloat(n[1]), Float.parseFloat(n[2]), Float.parseFloat(n[3])};
    }

    /** The data of a stream object, inflated when it is Flate-compressed. */
    private static String stream(String object) throws IOException {
        int start = object.indexOf("stream");
        int end = object.lastIndexOf("endstream");
        if (start < 0 || end < start) {
            return "";
        }
        start += "stream".length();
        if (object.charAt(start) == '\r') {
            start++;
        }
        if (object.charAt(start) == '\n') {
            start++;
        }
        String data = object.substring(start, end);
        if (!object.substring(0, start).contains("/FlateDecode")) {
            return data;
        }
        Inflater inflater = new Inflater();
        inflater.setInput(data.getBytes(StandardCharsets.ISO_8859_1));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (java.util.zip.DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /** Follows the text state through a content stream and adds each shown string to the page. */
    private static void text(String content, Page page) {
        List<String> operands = new ArrayList<>();
        float size = 12;
        float leading = 0;
        float lineX = 0;
        float lineY = 0;
        Matcher t = TOKEN.matcher(content);
        while (t.find()) {
            String token = t.group();
            char first = token.charAt(0);
            if (first == '(' || first == '/' || first == '[' || first == ']' || first == '-' || first == '.'
                    || Character.isDigit(first)) {
                operands.add(token);
                continue;
            }
            switch (token) {
                case "BT":
                    lineX = 0;
                    lineY = 0;
                    break;
                case "Tf":
                    size = number(operands, 1, size);
                    break;
                case "TL":
                    leading = number(operands, 1, leading);
                    break;
                case "TD":
                    leading = -number(operands, 1, -leading);
                    // falls through: TD also moves like Td
                case "Td":
                    lineX += number(operands, 2, 0);
                    lineY += number(operands, 1, 0);
                    break;
                case "Tm":
                    lineX = number(operands, 2, 0);
                    lineY = number(operands, 1, 0);
                    break;
                case "T*":
                    lineY -= leading;
                    break;
                case "'":
                case "\"":
                    lineY -= leading;
                    show(operands, page, lineX, lineY, size);
                    break;
                case "Tj":
                case "TJ":
                    show(operands, page, lineX, lineY, size);
                    break;
                default:
                    break;
            }
            operands.clear();
        }
    }

    /** The operand this far from the end as a number, or the fallback. */
    private static float number(List<String> operands, int fromEnd, float fallback) {
        try {
            return Float.parseFloat(operands.get(operands.size() - fromEnd));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static void show(List<String> operands, Page page, float x, float y, float size) {
        StringBuilder text = new StringBuilder();
        for (String operand : operands) {
            if (operand.startsWith("(")) {
                text.append(operand.substring(1, operand.length() - 1)
                        .replaceAll("\\\\([()\\\\])", "$1"));
            }
        }
        if (text.length() > 0) {
            page.runs.add(new Object[] {x, y, size, text.toString()});
        }
    }
}

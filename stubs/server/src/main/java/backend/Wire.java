package backend;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Request body formats the app sends (form fields, multipart uploads) and the key encoding of its
 * passwords and card data: Base64 of characters each raised by a key character, the inverse of
 * the app's page_data decoding.
 */
final class Wire {
    private Wire() {
    }

    /** Form fields; a repeated key such as notification_type[] is also collected in repeated. */
    static void parseForm(String body, Map<String, String> fields, Map<String, List<String>> repeated) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            fields.put(key, value);
            repeated.computeIfAbsent(key, k -> new java.util.ArrayList<>()).add(value);
        }
    }

    /** A multipart/form-data body: text parts go to fields, the part with a filename is returned. */
    static Part parseMultipart(byte[] body, String contentType, Map<String, String> fields) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return null;
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Part file = null;
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4, dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            String name = header(headers, "name=\"([^\"]*)\"");
            String fileName = header(headers, "filename=\"([^\"]*)\"");
            if (fileName != null) {
                file = new Part();
                file.name = fileName;
                String type = header(headers, "(?i)content-type:\\s*([^\\r\\n]+)");
                file.contentType = type == null ? "application/octet-stream" : type.trim();
                file.bytes = data;
            } else if (name != null) {
                fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return file;
    }

    static final class Part {
        String name, contentType;
        byte[] bytes;
    }

    private static String header(String headers, String regex) {
        Matcher m = Pattern.compile(regex).matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * Undoes the app's key encoding: Base64 to characters (one per byte), then each character
     * lowered by key[i % length - 1] (the last key character for i % length == 0); an empty key
     * (the app had none) only undoes the Base64. Null when the value is no Base64 or there is no key.
     */
    static String decode(String value, String key) {
        if (value == null || key == null) return null;
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(value.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
        String chars = new String(bytes, StandardCharsets.ISO_8859_1);
        if (key.isEmpty()) return chars;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < chars.length(); i++) {
            int k = i % key.length() - 1;
            if (k < 0) k += key.length();
            out.append((char) (chars.charAt(i) - key.charAt(k)));
        }
        return out.toString();
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}

// Stand-in for the xUtils 2 class RequestParams: the body parameters of a request, in insertion
// order (the same name again replaces the value). Without a file the body is an url-encoded form in
// the charset; with any file it is multipart/form-data.
package com.lidroid.xutils.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class RequestParams {

    private final String charset;
    private final Map<String, Object> params = new LinkedHashMap<String, Object>();
    private final String boundary = "----xutils" + UUID.randomUUID().toString().replace("-", "");

    /**
     * There is only a charset constructor here; xUtils 2 also has a no-argument one that defaults
     * to UTF-8.
     */
    public RequestParams(String charset) {
        this.charset = charset;
    }

    public void addBodyParameter(String name, String value) {
        // A repeated name replaces the earlier value but keeps its first position, so only one
        // value is sent; xUtils 2 keeps text parameters in a list and sends each of them.
        params.put(name, value == null ? "" : value);
    }

    public void addBodyParameter(String name, File file) {
        params.put(name, file);
    }

    private boolean hasFile() {
        for (Object value : params.values()) {
            if (value instanceof File) {
                return true;
            }
        }
        return false;
    }

    /** The text parameters as name=value&... (files left out); "" when there are none. */
    public String getQueryString() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() instanceof File) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), charset)).append('=')
                    .append(URLEncoder.encode((String) entry.getValue(), charset));
        }
        return sb.toString();
    }

    public String getContentType() {
        if (hasFile()) {
            return "multipart/form-data; boundary=" + boundary;
        }
        return "application/x-www-form-urlencoded; charset=" + charset;
    }

    public byte[] getBody() throws IOException {
        if (!hasFile()) {
            return getQueryString().getBytes(charset);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String name = entry.getKey().replace("\"", "%22");
            StringBuilder head = new StringBuilder();
            head.append("--").append(boundary).append("\r\n");
            if (entry.getValue() instanceof File) {
                File file = (File) entry.getValue();
                head.append("Content-Disposition: form-data; name=\"").append(name)
                        .append("\"; filename=\"").append(file.getName().replace("\"", "%22")).append("\"\r\n")
                        .append("Content-Type: application/octet-stream\r\n\r\n");
                out.write(head.toString().getBytes(charset));
                out.write(Files.readAllBytes(file.toPath()));
            } else {
                head.append("Content-Disposition: form-data; name=\"").append(name).append("\"\r\n")
                        .append("Content-Type: text/plain; charset=").append(charset).append("\r\n\r\n")
                        .append((String) entry.getValue());
                out.write(head.toString().getBytes(charset));
            }
            out.write("\r\n".getBytes(charset));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(charset));
        return out.toByteArray();
    }
}

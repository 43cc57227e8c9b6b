package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLDecoder;
import java.util.zip.GZIPInputStream;

/**
 * The app's one HTTP helper: GET with an answer cache in app storage, form POST and image
 * download, all through HttpURLConnection. Failures are thrown as IOException.
 */
public final class HttpClient {
    /** Carrier WAP gateway set by RequestParams; used only while the active APN is a WAP one. */
    public static String serverIp;

    private HttpClient() {
    }

    /**
     * GETs url as UTF-8 text. With useCache and cacheTime >= 0 every answer is kept in the cache
     * directory under a hash of the url: a copy younger than cacheTime minutes is returned without
     * a request unless refresh is set, and when the request fails the last copy is returned.
     */
    public static String request(Context context, String url, int cacheTime, boolean useCache,
            boolean refresh) throws IOException {
        File cache = useCache && cacheTime >= 0
                ? new File(context.getCacheDir(), "http_" + DensityUtil.hashString(url)) : null;
        if (cache != null && !refresh && cache.exists()
                && System.currentTimeMillis() - cache.lastModified() < cacheTime * 60000L) {
            return new String(readAll(new FileInputStream(cache)), "UTF-8");
        }
        byte[] data;
        try {
            data = send(context, url, null, null);
        } catch (IOException e) {
            if (cache != null && cache.exists()) {
                return new String(readAll(new FileInputStream(cache)), "UTF-8");
            }
            throw e;
        }
        if (cache != null) {
            OutputStream out = new FileOutputStream(cache);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        }
        return new String(data, "UTF-8");
    }

    /**
     * POSTs body (form-encoded, "k=v&...") plus the form's params as "&key=value", and returns the
     * answer as text. When a param carries a file, all of it goes as multipart/form-data instead,
     * the file as its content.
     */
    public static String postForm(Context context, String url, String body, ActionParam[] params)
            throws IOException {
        boolean withFile = false;
        StringBuilder form = new StringBuilder(body);
        if (params != null) {
            for (ActionParam param : params) {
                if (param.file != null) {
                    withFile = true;
                } else {
                    form.append('&').append(param);
                }
            }
        }
        if (!withFile) {
            return new String(send(context, url, form.toString().getBytes("UTF-8"), null), "UTF-8");
        }
        String boundary = "----form" + System.currentTimeMillis();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String pair : form.toString().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + decode(pair.substring(0, eq))
                        + "\"\r\n\r\n" + decode(pair.substring(eq + 1)) + "\r\n").getBytes("UTF-8"));
            }
        }
        for (ActionParam param : params) {
            if (param.file != null) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.key + "\"; filename=\""
                        + param.value + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                out.write(readAll(new FileInputStream(param.file)));
                out.write("\r\n".getBytes("UTF-8"));
            }
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return new String(send(context, url, out.toByteArray(), "multipart/form-data; boundary=" + boundary), "UTF-8");
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Downloads an image; an answer that is not an image throws IOException. */
    public static Bitmap fetchBitmap(Context context, String url) throws IOException {
        byte[] data = send(context, url, null, null);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            throw new IOException("not an image: " + url);
        }
        return bitmap;
    }

    private static byte[] send(Context context, String url, byte[] post, String type) throws IOException {
        URL u = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) (serverIp != null && isWap(context)
                ? u.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(serverIp, 80)))
                : u.openConnection());
        try {
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Accept-Encoding", "gzip");
            if (post != null) {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", type != null ? type : "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(post);
                out.close();
            }
            if (conn.getResponseCode() >= 400) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
            }
            InputStream in = conn.getInputStream();
            if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            return readAll(in);
        } finally {
            conn.disconnect();
        }
    }

    private static boolean isWap(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        String apn = info == null ? null : info.getExtraInfo();
        return apn != null && apn.toLowerCase().contains("wap");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}

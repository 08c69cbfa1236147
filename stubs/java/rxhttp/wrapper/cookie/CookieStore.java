/* Stand-in for RxHttp's CookieStore (not served): OkHttp's CookieJar, keeping the cookies the server sets
   in a file (one Set-Cookie line per cookie) so that they outlive the process. */
package rxhttp.wrapper.cookie;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {

    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();

    /**
     * This stub takes one file that holds every cookie, whereas RxHttp's own CookieStore takes a
     * directory and keeps its cookies in a disk cache there.
     */
    public CookieStore(File file) {
        this.file = file;
        if (file.isFile()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Cookie cookie = parse(line);
                    if (cookie != null) {
                        cookies.add(cookie);
                    }
                }
            } catch (IOException e) {
                cookies.clear();
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            cookies.add(cookie);
        }
        removeExpired();
        write();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        if (removeExpired()) {
            write();
        }
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private boolean removeExpired() {
        boolean removed = false;
        long now = System.currentTimeMillis();
        Iterator<Cookie> it = cookies.iterator();
        while (it.hasNext()) {
            if (it.next().expiresAt() < now) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    private void write() {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (Writer writer = new FileWriter(file)) {
            for (Cookie cookie : cookies) {
                // A host-only cookie has no domain attribute: the host it belongs to goes before it.
                writer.write((cookie.secure() ? "https" : "http") + "\t" + cookie.domain() + "\t" + cookie + "\n");
            }
        } catch (IOException e) {
            // The cookies stay in memory; the file is written again on the next change.
        }
    }

    private static Cookie parse(String line) {
        String[] parts = line.split("\t", 3);
        if (parts.length < 3) {
            return null;
        }
        HttpUrl url = new HttpUrl.Builder().scheme(parts[0]).host(parts[1]).build();
        return Cookie.parse(url, parts[2]);
    }
}

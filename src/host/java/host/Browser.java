package host;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * The phone's browser engine behind the app's web views, which show nothing under Robolectric: a
 * page that the app loads or posts a form to is fetched over HTTP (pages of this machine only; the
 * host has no internet) or read from the app's assets, or given as data, its redirects go through the app's WebViewClient (shouldOverrideUrlLoading), and the
 * client hears onPageStarted, an error if any, and onPageFinished, as from a real page. `screen`
 * lists a shown page's address, text and links; `link <text>` follows a link as a tap on it would.
 * The phone's Telegram session (the account named by the property cpt.telegram.account,
 * "id|username") is the cookie that the browser sends to the stand-in's Telegram page.
 */
public final class Browser {

    /** The page each web view shows. */
    private static final Map<WebView, Page> PAGES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Pattern LINK = Pattern.compile("<a\\s[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private Browser() {
    }

    /** Web views load their pages through the browser (Robolectric shadow; AppHost and tests name it in @Config). */
    @Implements(WebView.class)
    public static class Engine extends ShadowWebView {

        @RealObject
        private WebView view;

        @Override
        @Implementation
        protected void loadUrl(String url, Map<String, String> headers) {
            super.loadUrl(url, headers);
            if (!url.startsWith("javascript:")) {
                new Handler(Looper.getMainLooper()).post(() -> go(view, url, false, null));
            }
        }

        @Implementation
        protected void postUrl(String url, byte[] form) {
            new Handler(Looper.getMainLooper()).post(() -> go(view, url, false, form));
        }

        @Override
        @Implementation
        protected void loadData(String data, String mimeType, String encoding) {
            super.loadData(data, mimeType, encoding);
            given(view, null, "base64".equals(encoding) ? new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8) : data);
        }

        @Override
        @Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            given(view, baseUrl, data);
        }
    }

    /** A page given as data is shown at its base address (about:blank without one), as a fetched page. */
    private static void given(WebView view, String baseUrl, String html) {
        Page page = new Page(baseUrl != null ? baseUrl : "about:blank", 200, String.valueOf(html));
        new Handler(Looper.getMainLooper()).post(() -> show(view, shadowOf(view).getWebViewClient(), page));
    }

    /** A fetched page. */
    private static final class Page {
        final String url;
        final int status;
        final String html;

        Page(String url, int status, String html) {
            this.url = url;
            this.status = status;
            this.html = html;
        }

        /** Its links as {text, absolute address}. */
        List<String[]> links() {
            List<String[]> links = new ArrayList<>();
            Matcher m = LINK.matcher(html);
            while (m.find()) {
                links.add(new String[]{text(m.group(2)), resolve(url, m.group(1).replace("&amp;", "&"))});
            }
            return links;
        }
    }

    /**
     * Goes to the address: a tap on a link (asked) or a redirect is first offered to the client,
     * which may take it over; then the page is fetched (posting the form, if any) and the client
     * told of it.
     */
    static void go(WebView view, String url, boolean asked, byte[] form) {
        WebViewClient client = shadowOf(view).getWebViewClient();
        boolean redirect = false;
        for (int hop = 0; hop < 10; hop++) {
            if ((asked || redirect) && client != null && client.shouldOverrideUrlLoading(view, request(url, redirect, asked))) {
                return;
            }
            Page page = fetch(url, redirect ? null : form);
            String location = page.status / 100 == 3 ? page.html : null;
            if (location == null) {
                show(view, client, page);
                return;
            }
            url = resolve(url, location);
            redirect = true;
        }
    }

    private static void show(WebView view, WebViewClient client, Page page) {
        if (shadowOf(view).wasDestroyCalled()) {
            return;
        }
        PAGES.put(view, page);
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        if (client != null) {
            client.onPageStarted(view, page.url, null);
            if (page.status < 0) {
                client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", page.url);
            } else if (page.status >= 400) {
                client.onReceivedHttpError(view, request(page.url, false, false), new WebResourceResponse("text/html",
                        "utf-8", page.status, "HTTP " + page.status, Collections.emptyMap(),
                        new ByteArrayInputStream(page.html.getBytes(StandardCharsets.UTF_8))));
            }
        }
        Matcher title = TITLE.matcher(page.html);
        if (chrome != null) {
            chrome.onProgressChanged(view, 100);
            if (title.find()) {
                chrome.onReceivedTitle(view, text(title.group(1)));
            }
        }
        if (client != null) {
            client.onPageFinished(view, page.url);
        }
    }

    /**
     * GETs the page, or POSTs the form to it; a redirect's page holds its Location, an unreachable
     * one has status -1. The app's assets, files and about:blank are read on the phone.
     */
    private static Page fetch(String url, byte[] form) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if ("about".equals(uri.getScheme())) {
            return new Page(url, 200, "");
        }
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            String path = uri.getPath();
            try (InputStream in = path.startsWith("/android_asset/")
                    ? RuntimeEnvironment.getApplication().getAssets().open(path.substring("/android_asset/".length()))
                    : new FileInputStream(path)) {
                return new Page(url, 200, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                return new Page(url, -1, "");
            }
        }
        if (!("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))
                || !("127.0.0.1".equals(host) || "localhost".equals(host))) {
            return new Page(url, -1, "");
        }
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setInstanceFollowRedirects(false);
            http.setConnectTimeout(5000);
            http.setReadTimeout(10000);
            String account = System.getProperty("cpt.telegram.account");
            if (account != null && uri.getPath() != null && uri.getPath().startsWith("/telegram/")) {
                http.setRequestProperty("Cookie", "tg_account=" + URLEncoder.encode(account, StandardCharsets.UTF_8));
            }
            if (form != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                http.getOutputStream().write(form);
            }
            int status = http.getResponseCode();
            if (status / 100 == 3) {
                return new Page(url, status, String.valueOf(http.getHeaderField("Location")));
            }
            InputStream body = status >= 400 ? http.getErrorStream() : http.getInputStream();
            String html = body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8);
            return new Page(url, status, html);
        } catch (IOException e) {
            return new Page(url, -1, "");
        }
    }

    private static String resolve(String base, String href) {
        try {
            return URI.create(base).resolve(href).toString();
        } catch (IllegalArgumentException e) {
            return href;
        }
    }

    private static WebResourceRequest request(String url, boolean redirect, boolean gesture) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return redirect;
            }

            @Override
            public boolean hasGesture() {
                return gesture;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    /** The `link <text>` command: taps the link with that text (whole, then part) on a shown page. */
    static String link(List<View> roots, String target) {
        for (int pass = 0; pass < 2; pass++) {
            for (WebView view : shown(roots)) {
                Page page = PAGES.get(view);
                for (String[] link : page == null ? new ArrayList<String[]>() : page.links()) {
                    if (pass == 0 ? link[0].equals(target) : link[0].contains(target)) {
                        go(view, link[1], true, null);
                        return "followed " + link[1];
                    }
                }
            }
        }
        throw new IllegalArgumentException("no link '" + target + "' on a shown page");
    }

    /** The screen listing's lines for the shown web views: address, text and links of each page. */
    static String screen(List<View> roots) {
        StringBuilder out = new StringBuilder();
        for (WebView view : shown(roots)) {
            Page page = PAGES.get(view);
            out.append("web page: ").append(page != null ? page.url : shadowOf(view).getLastLoadedUrl());
            if (page != null && page.status != 200) {
                out.append(page.status < 0 ? " (not reachable)" : " (HTTP " + page.status + ")");
            }
            out.append('\n');
            if (page != null) {
                String text = text(page.html.replaceAll("(?is)<(title|script|style)\\b[^>]*>.*?</\\1>", ""));
                out.append("  text: \"").append(text.length() > 300 ? text.substring(0, 300) + "..." : text).append("\"\n");
                for (String[] link : page.links()) {
                    out.append("  link \"").append(link[0]).append("\" -> ").append(link[1]).append('\n');
                }
            }
        }
        return out.toString();
    }

    private static List<WebView> shown(List<View> roots) {
        List<WebView> found = new ArrayList<>();
        for (View root : roots) {
            collect(root, found);
        }
        return found;
    }

    private static void collect(View view, List<WebView> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            found.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static String text(String html) {
        return html.replaceAll("<[^>]*>", " ").replace("&nbsp;", " ").replace("&amp;", "&")
                .replaceAll("\\s+", " ").trim();
    }
}

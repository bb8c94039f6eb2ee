package cn.zalnovan.serviceworker.utils;

/**
 * Makes an HTML fragment from the server fit a phone's WebView: a page with a viewport, and
 * pictures no wider than the screen.
 */
public class HtmlFormat {

    public static String getNewContent(String html) {
        String body = html == null ? "" : html.replace("<img", "<img style=\"max-width:100%;height:auto\"");
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>body{word-wrap:break-word;}</style></head><body>" + body + "</body></html>";
    }
}

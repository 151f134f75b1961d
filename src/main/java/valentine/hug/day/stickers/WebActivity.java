/*
 * Loads a fixed privacy-policy page in a WebView with JavaScript enabled, and keeps every link the
 * page follows inside the same view.
 */
package valentine.hug.day.stickers;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class WebActivity extends AppCompatActivity {
    public WebView webView;
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.web_activity);
        webView = findViewById(R.id.webView1);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Loading each requested url in this view and returning true keeps navigation inside the
        // activity, so links do not open in another app.
        webView.setWebViewClient(new UrlLoadingWebClient());
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.loadUrl("http://stickers.example/p/privacy-policy-facebook-ads-privacy.html");
    }

    private class UrlLoadingWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}

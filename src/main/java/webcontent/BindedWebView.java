package webcontent;

import android.content.Context;
import android.util.LruCache;

import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.home.utils.HtmlLinkExtractor;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches a CMS page in the background and keeps its heading and paragraphs, links made absolute,
 * in the activity cache under "ptdParsedString", where the travel extras screen reads the package
 * travel directive text.
 */
public class BindedWebView {

    private static final String PARSED_KEY = "ptdParsedString";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final String url;
    private final HtmlLinkExtractor extractor;
    private final LruCache<String, Object> cache;

    public BindedWebView(Context context, String url, HtmlLinkExtractor extractor, LruCache<String, Object> cache) {
        this.context = context;
        this.url = url;
        this.extractor = extractor;
        this.cache = cache;
    }

    /**
     * A failed fetch leaves the cache as it was, so the bundled text is shown instead.
     */
    public void load() {
        EXECUTOR.execute(() -> {
            try {
                Document doc = Jsoup.connect(url).get();
                String heading = extractor.extractHeading(doc);
                String paragraphs = extractor.extractParagraphs(doc, url);
                cache.put(PARSED_KEY, (heading != null ? heading : "") + paragraphs);
            } catch (Exception e) {
                LogUtils2.logException(e);
            }
        });
    }
}

package advisory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.home.utils.AdvisoryParser;
import com.ixtabex.mobile.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches an advisory page, finds the first element the parser picks, reads the title and summary
 * from that element's linked page (or from the page itself when it links nowhere) and shows them in
 * the given travel_incident_info view. With no such element, or when the page cannot be had, the
 * view is hidden. The listener gets the summary shown, or null when nothing is shown.
 */
public class AdvisoryLoader {
    private final BaseIxtaBexActivity activity;
    private final View advisoryView;
    private final String url;
    private final AdvisoryParser parser;
    @Nullable
    private final Consumer<String> listener;

    public AdvisoryLoader(BaseIxtaBexActivity activity, View advisoryView, String url, AdvisoryParser parser) {
        this(activity, advisoryView, url, parser, null);
    }

    public AdvisoryLoader(BaseIxtaBexActivity activity, View advisoryView, String url, AdvisoryParser parser,
                          @Nullable Consumer<String> listener) {
        this.activity = activity;
        this.advisoryView = advisoryView;
        this.url = url;
        this.parser = parser;
        this.listener = listener;
    }

    public void load() {
        Single.fromCallable(this::fetch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, error -> {
                    LogUtils2.logException(error instanceof Exception ? (Exception) error : new Exception(error));
                    show(new String[0]);
                });
    }

    /**
     * Title and summary, or an empty array when the page has nothing the parser picks.
     */
    private String[] fetch() throws Exception {
        Document page = Jsoup.connect(url).get();
        for (Element element : page.getAllElements()) {
            if (parser.matches(element)) {
                String link = element.attr("abs:href");
                Document content = link.isEmpty() ? page : Jsoup.connect(link).get();
                String summary = parser.getSummary(content);
                return summary == null ? new String[0] : new String[]{parser.getTitle(content), summary};
            }
        }
        return new String[0];
    }

    private void show(String[] advisory) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        boolean found = advisory.length == 2;
        if (found) {
            ((TextView) advisoryView.findViewById(R.id.home_incident_title)).setText(advisory[0]);
            ((TextView) advisoryView.findViewById(R.id.home_incident_description)).setText(advisory[1]);
        }
        advisoryView.setVisibility(found ? View.VISIBLE : View.GONE);
        if (listener != null) {
            listener.accept(found ? advisory[1] : null);
        }
    }
}

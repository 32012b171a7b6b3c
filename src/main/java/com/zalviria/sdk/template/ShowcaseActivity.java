/*
 * Previews the SDK's page templates on a standalone screen. It builds its own adapter, settings
 * and host view instead of using the injected registry, and fills the host with one sample page
 * chosen by currentPage. Volume up and down step currentPage and redraw. Each index from 0 to 16
 * maps to one template, and any other index shows a blank page. Models are created with null
 * input, so every page shows what those models give for no data.
 */
package com.zalviria.sdk.template;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalviria.sdk.AppInfo;
import com.zalviria.sdk.AppSettings;
import com.zalviria.sdk.ButtonModel;
import com.zalviria.sdk.ButtonPage;
import com.zalviria.sdk.ChecklistModel;
import com.zalviria.sdk.ChecklistPage;
import com.zalviria.sdk.EmptyPage;
import com.zalviria.sdk.FormPage;
import com.zalviria.sdk.HeaderModel;
import com.zalviria.sdk.HeaderPage;
import com.zalviria.sdk.InfoAltPage;
import com.zalviria.sdk.InfoModel;
import com.zalviria.sdk.InfoPage;
import com.zalviria.sdk.ListPage;
import com.zalviria.sdk.PageModel;
import com.zalviria.sdk.SummaryPage;
import com.zalviria.sdk.checklist.ChecklistAdapter;
import com.zalviria.sdk.uploadbar.UploadBarPresenter;
import com.zalviria.sdk.uploadbar.UploadBarView;
import com.zalviria.sdk.uploadbar.UploadDataProvider;
import com.zalviria.sdk.uploadbar.UploadState;

public class ShowcaseActivity extends Activity {

    /**
     * Index of the sample page. It is not bounded, so it can go below 0 or above 16, where it
     * selects the blank fallback.
     */
    private int currentPage;

    /**
     * Host that every page branch reconfigures. The upload pages attach their bar to it instead of
     * setting its title and buttons.
     */
    ChecklistView pageHost;

    private ChecklistAdapter checklistData;
    private AppSettings displayUtils;
    private AppInfo layoutHelper;

    /**
     * Maps currentPage to a template. Each branch other than 8 to 11 sets title, content, button
     * mode, both button texts, enablement, header and footer, so those never carry over from the
     * page before. The upload branches set only the content, which leaves the previous page's
     * title, buttons, header and footer in place.
     */
    private void showCurrentPage() {
        // Checklists

        if (currentPage == 0) {
            ChecklistModel checklistModel = new ChecklistModel(null);
            ChecklistPage checklist =
                    new ChecklistPage(this, checklistModel, displayUtils, checklistData);

            pageHost.setTitle(checklistModel.getTitle());
            pageHost.setContent(checklist, true);
            // Single-button mode, with the secondary text still reset to an empty string below.
            pageHost.setSingleButtonMode(true, true);
            pageHost.setPrimaryButtonText(checklistModel.getButtonText());
            pageHost.setSecondaryButtonText("");
            pageHost.setButtonsEnabled(true, true);
            pageHost.setHeaderVisible(true);
            pageHost.setFooterVisible(true);
        }

        // Form pages

        else if (currentPage == 1) {
            PageModel formModel =
                    new PageModel(null);
            // Pages 1 to 3 differ only in the two boolean flags passed to FormPage: true/true,
            // false/true and true/false.
            FormPage form =
                    new FormPage(this, formModel, displayUtils, checklistData, layoutHelper,
                            true, true);

            pageHost.setTitle(formModel.getFormTitle());
            pageHost.setContent(form, true);
            pageHost.setSingleButtonMode(false, true);
            pageHost.setPrimaryButtonText(formModel.getFormPrimaryButtonText());
            pageHost.setSecondaryButtonText(formModel.getFormSecondaryButtonText());
            pageHost.setButtonsEnabled(true, true);
            pageHost.setHeaderVisible(true);
            pageHost.setFooterVisible(true);
        }

        else if (currentPage == 2) {
            PageModel formModel =
                    new PageModel(null);
            FormPage form =
                    new FormPage(this, formModel, displayUtils, checklistData, layoutHelper,
                            false, true);

            pageHost.setTitle(formModel.getFormTitle());
            pageHost.setContent(form, true);
            pageHost.setSingleButtonMode(false, true);
            pageHost.setPrimaryButtonText(formModel.getFormPrimaryButtonText());
            pageHost.setSecondaryButtonText(formModel.getFormSecondaryButtonText());
            pageHost.setButtonsEnabled(true, true);
            pageHost.setHeaderVisible(true);
            pageHost.setFooterVisible(true);
        }

        else if (currentPage == 3) {
            PageModel formModel =
                    new PageModel(null);
            FormPage form =
                    new FormPage(this, formModel, displayUtils, checklistData, layoutHelper,
                            true, false);

            pageHost.setTitle(formModel.getFormTitle());
            pageHost.setContent(form, true);
            pageHost.setSingleButtonMode(false, true);
            pageHost.setPrimaryButtonText(formModel.getFormPrimaryButtonText());
            pageHost.setSecondaryButtonText(formModel.getFormSecondaryButtonText());
            pageHost.setButtonsEnabled(true, true);
            pageHost.setHeaderVisible(true);
            pageHost.setFooterVisible(true);
        }

        // List pages

        else if (currentPage == 4) {
            PageModel formModel =
                    new PageModel(null);
            // Pages 4 to 6 pass ListPage the same three flag pairs as the form pages. Apart from
            // that they differ only in which title getter they use.
            ListPage list =
                    new ListPage(this, formModel, displayUtils, checklistData, layoutHelper,
                            true, true);

            pageHost.setTitle(formModel.getListTitle());
            pageHost.setContent(list, true);
            pageHost.setSingleButtonMode(false, true);
            pageHost.setPrimaryButtonText(formModel.getListPrimaryButtonText());
            pageHost.setSecondaryButtonText(formModel.getListSecondaryButtonText());
            pageHost.setButtonsEnabled(true, true);
            pageHost.setHeaderVisible(true);
            pageHost.setFooterVisible(true);
        }

        else if (currentPage == 5) {
            PageModel formModel =
                    new PageModel(null);
            ListPage list =
                    new ListPage(this, formModel, displayUtils, checklistData, layoutHelper,
                            false, true);

            pageHost.setTitle(formModel.getCompactListTitle());
            pageHost.setContent(list, true);
            pageHost.setSingleButtonMode(false, true);
            pageHost.setPrimaryButtonText(formModel.getListPrimaryButtonText());
            pageHost.setSecondaryButtonText(formModel.getListSecondaryButtonText());
            pageHost.setButtonsEnabled(true, true);
            pageHost.setHeaderVisible(true);
            pageHost.setFooterVisible(true);
        }

        else if (currentPage == 6) {
            PageModel formModel =
                    new PageModel(null);
            ListPage list =
                    new ListPage(this, formModel, displayUtils, checklistData, layoutHelper,
                            true, false);

            pageHost.setTitle(formModel.getPlainListTitle());
            pageHost.setContent(list, true);
            pageHost.setSingleButtonMode(false, true);
            pageHost.setPrimaryButtonText(formModel.getListPrimaryButtonText());
            pageHost.setSecondaryButtonText(formModel.getListSecondaryButtonText());
            pageHost.setButtonsEnabled(true, true);
            pageHost.setHeaderVisible(true);
            pageHost.setFooterVisible(true);
        }

        // Summary page

        else if (currentPage == 7) {
            PageModel summaryModel =
                    new PageModel(null);
            // The summary page takes no display helpers and uses single-button mode like the
            // checklist page.
            SummaryPage summary =
                    new SummaryPage(this, checklistData, summaryModel);

            pageHost.setTitle(summaryModel.getSummaryTitle());
            pageHost.setContent(summary, true);
            pageHost.setSingleButtonMode(true, true);
            pageHost.setPrimaryButtonText(summaryModel.getSummaryButtonText());
            pageHost.setSecondaryButtonText("");
            pageHost.setButtonsEnabled(true, true);
            pageHost.setHeaderVisible(true);
            pageHost.setFooterVisible(true);
        }

        // Upload states

        else if (currentPage == 8) {
            // A blank placeholder is set with false as the second argument, unlike the template
            // pages, which pass true. The upload bar is then attached to pageHost.
            View fakeContent = new View(this);

            pageHost.setContent(fakeContent, false);

            UploadDataProvider dataProvider =
                    new UploadDataProvider(null);
            UploadBarPresenter controller =
                    new UploadBarPresenter(this, dataProvider, checklistData);
            UploadBarView uploadBar =
                    new UploadBarView(this, null, controller, displayUtils, layoutHelper, pageHost);
            // Here the state is set before the progress; page 9 sets the progress first. Both use
            // 0.4.
            uploadBar.setState(UploadState.UPLOADING);
            uploadBar.setProgress(0.4f);
        }

        else if (currentPage == 9) {
            View fakeContent = new View(this);

            pageHost.setContent(fakeContent, false);

            UploadDataProvider dataProvider =
                    new UploadDataProvider(null);
            UploadBarPresenter controller =
                    new UploadBarPresenter(this, dataProvider, checklistData);
            UploadBarView uploadBar =
                    new UploadBarView(this, null, controller, displayUtils, layoutHelper, pageHost);
            uploadBar.setProgress(0.4f);
            uploadBar.setState(UploadState.ERROR);
        }

        else if (currentPage == 10) {
            View fakeContent = new View(this);

            pageHost.setContent(fakeContent, false);

            UploadDataProvider dataProvider =
                    new UploadDataProvider(null);
            UploadBarPresenter controller =
                    new UploadBarPresenter(this, dataProvider, checklistData);
            UploadBarView uploadBar =
                    new UploadBarView(this, null, controller, displayUtils, layoutHelper, pageHost);
            // Page 10 sets a remaining count of -1, then SUCCESS, then full progress 1.0.
            uploadBar.setRemainingCount(-1);
            uploadBar.setState(UploadState.SUCCESS);
            uploadBar.setProgress(1f);
        }

        else if (currentPage == 11) {
            View fakeContent = new View(this);

            pageHost.setContent(fakeContent, false);

            UploadDataProvider dataProvider =
                    new UploadDataProvider(null);
            UploadBarPresenter controller =
                    new UploadBarPresenter(this, dataProvider, checklistData);
            UploadBarView uploadBar =
                    new UploadBarView(this, null, controller, displayUtils, layoutHelper, pageHost);
            // The abort sample sets only the state and no progress value.
            uploadBar.setState(UploadState.ABORT);
        }

        // Header page

        else if (currentPage == 12) {
            HeaderModel headerModel =
                    new HeaderModel(null);
            // Only the header page passes a checklist listener. It also hides the host header
            // while keeping the footer.
            ChecklistListener checklistListener =
                    new ChecklistListener(this);
            HeaderPage header =
                    new HeaderPage(this, headerModel, checklistData, displayUtils,
                            null, checklistListener);

            pageHost.setTitle(headerModel.getTitle());
            pageHost.setContent(header, true);
            pageHost.setSingleButtonMode(true, true);
            pageHost.setPrimaryButtonText(headerModel.getButtonText());
            pageHost.setSecondaryButtonText("");
            pageHost.setButtonsEnabled(true, true);
            pageHost.setHeaderVisible(false);
            pageHost.setFooterVisible(true);
        }

        // Info page

        else if (currentPage == 13) {
            InfoModel infoModel =
                    new InfoModel(null);
            InfoPage info =
                    new InfoPage(this, infoModel, displayUtils, checklistData, layoutHelper);

            // Progress is set to 1.0 before the page is placed in the host.
            info.setProgress(1.0);

            pageHost.setTitle(infoModel.getInfoTitle());
            pageHost.setContent(info, true);
            pageHost.setSingleButtonMode(true, true);
            pageHost.setPrimaryButtonText(infoModel.getInfoButtonText());
            pageHost.setSecondaryButtonText("");
            pageHost.setButtonsEnabled(true, true);
            pageHost.setHeaderVisible(true);
            pageHost.setFooterVisible(true);
        }

        // Info Alt page

        else if (currentPage == 14) {
            InfoModel infoModel =
                    new InfoModel(null);
            InfoAltPage infoAlt =
                    new InfoAltPage(this, infoModel, displayUtils, checklistData, layoutHelper);

            pageHost.setTitle(infoModel.getAltTitle());
            pageHost.setContent(infoAlt, true);
            pageHost.setSingleButtonMode(false, true);
            pageHost.setPrimaryButtonText(infoModel.getAltPrimaryButtonText());
            pageHost.setSecondaryButtonText(infoModel.getAltSecondaryButtonText());
            pageHost.setButtonsEnabled(true, true);
            pageHost.setHeaderVisible(true);
            pageHost.setFooterVisible(true);
        }

        // Button page

        else if (currentPage == 15) {
            ButtonModel buttonModel =
                    new ButtonModel(null);
            ButtonPage button =
                    new ButtonPage(this, buttonModel, displayUtils, checklistData, layoutHelper);

            pageHost.setTitle(buttonModel.getTitle());
            pageHost.setContent(button, true);
            pageHost.setSingleButtonMode(false, true);
            pageHost.setPrimaryButtonText(buttonModel.getPrimaryButtonText());
            pageHost.setSecondaryButtonText(buttonModel.getSecondaryButtonText());
            pageHost.setButtonsEnabled(true, true);
            pageHost.setHeaderVisible(true);
            pageHost.setFooterVisible(true);
        }

        // Empty page

        else if (currentPage == 16) {
            ButtonModel buttonModel =
                    new ButtonModel(null);
            // EmptyPage takes only the context, and its texts still come from a ButtonModel. This
            // is the only page that hides both the header and the footer.
            EmptyPage empty =
                    new EmptyPage(this);

            pageHost.setTitle(buttonModel.getTitle());
            pageHost.setContent(empty, true);
            pageHost.setSingleButtonMode(false, true);
            pageHost.setPrimaryButtonText(buttonModel.getPrimaryButtonText());
            pageHost.setSecondaryButtonText(buttonModel.getSecondaryButtonText());
            pageHost.setButtonsEnabled(true, true);
            pageHost.setHeaderVisible(false);
            pageHost.setFooterVisible(false);
        }

        // Unknown page

        else {
            // Fallback for any index outside 0 to 16: empty title and texts, a plain View, and
            // single-button mode.
            pageHost.setTitle("");
            pageHost.setContent(new View(this), true);
            pageHost.setSingleButtonMode(true, true);
            pageHost.setPrimaryButtonText("");
            pageHost.setSecondaryButtonText("");
            pageHost.setButtonsEnabled(true, true);
            pageHost.setHeaderVisible(true);
            pageHost.setFooterVisible(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the preview directly.
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (pageHost != null) {
            // ConfigurationChangeTask is queued only once pageHost exists. This callback already
            // runs on the main thread, so runOnUiThread runs the task immediately.
            runOnUiThread(new ConfigurationChangeTask(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts at the checklist page. The adapter, settings and layout helper are created here
        // rather than injected, so this screen works without the SDK registry.
        currentPage = 0;
        checklistData =
                new ChecklistAdapter(null);
        displayUtils =
                new AppSettings(this);

        layoutHelper =
                new AppInfo(this);

        pageHost =
                new ChecklistView(this, checklistData, displayUtils, layoutHelper);

        // pageHost is added to fill the window. showCurrentPage must come after this, because
        // every branch uses pageHost.
        addContentView(pageHost, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        showCurrentPage();

        Toast.makeText(
                this,
                "You can change views using the volume buttons",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys change the page and return true, which consumes the event so the system
        // volume does not change; other keys get the default handling. There is no clamping: at
        // page 16, volume up gives 17, the blank fallback, and volume down returns to 16.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            currentPage++;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            currentPage--;
        } else {
            return super.onKeyDown(keyCode, event);
        }

        showCurrentPage();

        return true;
    }

}

/*
 * Treats any element whose text mentions no disruptions as an advisory, then reads the summary
 * from the first paragraph and the title from the first H2 of the document body.
 */
package com.ixtabex.home.utils;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DefaultAdvisoryParser implements AdvisoryParser {

	private static final String NO_DISRUPTIONS_TEXT = "no disruptions";
	private static final String PARAGRAPH_TAG = "p";
	private static final String H2_TAG = "H2";
	private static final String DEFAULT_TITLE = "Travel Advisory Information";

	@Override
	public boolean matches(Element element) {
		// The check ignores case, and text() includes all descendant text, so a container holding
		// the phrase anywhere inside matches.
		return element.text().toLowerCase().contains(NO_DISRUPTIONS_TEXT);
	}

	@Override
	public String getSummary(Document contentDocument) {
		Elements summaryHolders = contentDocument.body().getElementsByTag(PARAGRAPH_TAG);
		return summaryHolders == null || summaryHolders.isEmpty() ? null : summaryHolders.get(0).ownText();
	}

	@Override
	public String getTitle(Document contentDocument) {
		Elements titleHolders = contentDocument.body().getElementsByTag(H2_TAG);
		// Unlike the summary, which is null when there are no paragraphs, a missing H2 yields the
		// fixed default title; ownText() leaves out text inside nested elements.
		return titleHolders == null || titleHolders.isEmpty() ? DEFAULT_TITLE : titleHolders.get(0).ownText();
	}
}

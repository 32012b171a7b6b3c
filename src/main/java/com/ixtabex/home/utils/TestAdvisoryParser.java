/*
 * Recognizes test advisories as H2 headings whose own text contains the marker _test_, and reads
 * the title from the first H2 and the summary from the first H3 of the body.
 */
package com.ixtabex.home.utils;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TestAdvisoryParser implements AdvisoryParser {

	private static final String TEST_MARKER = "_test_";
	private static final String H2_TAG = "H2";
	private static final String H3_TAG = "H3";

	@Override
	public boolean matches(Element element) {
		// The tag is compared ignoring case, and only the heading's own text counts, so a marker
		// inside a nested child does not match.
		return element.tagName().equalsIgnoreCase(H2_TAG) && element.ownText().toLowerCase().contains(TEST_MARKER);
	}

	@Override
	public String getSummary(Document contentDocument) {
		Elements summaryHolders = contentDocument.body().getElementsByTag(H3_TAG);
		// Returns null when the body has no H3.
		return summaryHolders == null || summaryHolders.isEmpty() ? null : summaryHolders.get(0).ownText();
	}

	@Override
	public String getTitle(Document contentDocument) {
		Elements titleHolders = contentDocument.body().getElementsByTag(H2_TAG);
		// Unlike the default parser, there is no fallback title, so a document without an H2 gives
		// null.
		return titleHolders == null || titleHolders.isEmpty() ? null : titleHolders.get(0).ownText();
	}
}

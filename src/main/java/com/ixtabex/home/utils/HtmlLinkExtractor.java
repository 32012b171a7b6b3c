/*
 * Pulls HTML fragments from a parsed page: the first h4 heading as outer HTML, and every body
 * paragraph with its anchors rewritten to absolute URLs so the links still resolve when the
 * fragment is shown outside the page.
 */
package com.ixtabex.home.utils;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlLinkExtractor {

	private static final String HEADING_TAG = "h4";
	private static final String PARAGRAPH_TAG = "p";
	private static final String LINK_TAG = "a";
	private static final String ABS_HREF_ATTR = "abs:href";
	private static final String HREF_ATTR = "href";

	/**
	 * Changes each anchor inside the paragraph in place: abs:href resolves the link against the
	 * document's base URI, and the result is written back into href.
	 */
	private void absolutizeLinks(Element paragraph, String baseURI) {
		Elements list = paragraph.select(LINK_TAG);

		int count = list.size();
		String[] links = new String[count];

		for (int i = 0; i < count; i++) {
			links[i] = list.get(i).attr(ABS_HREF_ATTR);
			list.get(i).attr(HREF_ATTR, links[i]);
		}
	}

	public String extractHeading(Document doc) {
		Element heading = doc.body().getElementsByTag(HEADING_TAG).first();

		// Returns null, not an empty string, when the body has no h4.
		return heading != null ? heading.outerHtml() : null;
	}

	public String extractParagraphs(Document doc, String baseURI) {
		Elements elements = doc.body().getElementsByTag(PARAGRAPH_TAG);

		// replace each link's href with its absolute form
		for (Element element : elements) {
			absolutizeLinks(element, baseURI);
		}
		// The rewrites above land in doc itself because the elements are its live nodes; the
		// result joins the outer HTML of all paragraphs and is empty when there are none.
		return elements.outerHtml();
	}
}

/*
 * Recognizes advisory elements and extracts title and summary text from jsoup documents.
 */
package com.ixtabex.home.utils;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public interface AdvisoryParser {

	boolean matches(Element element);

	String getSummary(Document contentDocument);

	String getTitle(Document contentDocument);
}

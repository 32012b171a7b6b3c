/*
 * Turns car hire terms into one HTML page, with indented, justified paragraphs and h3 titles in
 * the given colour. Each subsection becomes a div with an optional title. Each paragraph becomes a
 * p, and a paragraph with more than one text holds those texts as an unordered list.
 */
package com.ixtabex.core.utils

import com.ixtabex.network.model.travelextra.CarHireTnC

object HtmlBuilder {

    const val HTML_OPEN = "<html>"
    const val HTML_CLOSE = "</html>"
    const val HEAD_OPEN = "<head>"
    const val HEAD_CLOSE = "</head>"
    const val BODY_OPEN = "<body>"
    const val BODY_CLOSE = "</body>"
    const val STYLE_OPEN = "<style>"
    const val STYLE_CLOSE = "</style>"
    const val DIV_OPEN = "<div>"
    const val DIV_CLOSE = "</div>"
    const val P_OPEN = "<p>"
    const val P_CLOSE = "</p>"
    const val H3_OPEN = "<h3>"
    const val H3_CLOSE = "</h3>"
    const val LI_OPEN = "<li>"
    const val LI_CLOSE = "</li>"
    const val UL_OPEN = "<ul>"
    const val UL_CLOSE = "</ul>"

    @JvmStatic
    fun buildCarHireHtml(tnCs: CarHireTnC?, titleColor: String): String {
        // A null terms object or a null subsection list yields an empty string rather than an
        // empty page.
        if (tnCs?.subSections == null) {
            return ""
        }

        // titleColor is written straight into the CSS rule, so it must already be a valid CSS
        // colour value.
        val html = StringBuilder(HTML_OPEN)
            .append(HEAD_OPEN)
            .append(STYLE_OPEN)
            .append("p{ text-indent: 20px; text-align: justify }")
            .append(" H3 { color: ")
            .append(titleColor)
            .append(" }")
            .append(STYLE_CLOSE)
            .append(HEAD_CLOSE)
            .append(BODY_OPEN)

        for (sub in tnCs.subSections!!) {

            html.append(DIV_OPEN)

            if (!StringUtils.isBlank(sub.subTitle)) {
                html.append(H3_OPEN)
                    .append(sub.subTitle)
                    .append(H3_CLOSE)
            }

            // A subsection with no paragraphs still closes its div here, so both branches close
            // exactly one div per subsection.
            if (sub.paragraphs == null || sub.paragraphs!!.size == 0) {
                html.append(DIV_CLOSE)
            } else {

                for (paragraph in sub.paragraphs!!) {
                    html.append(P_OPEN)
                    // Every paragraph must have non-null texts, or the non-null assertion throws.
                    // For example, texts ["a", "b"] give <p><ul><li>a</li><li>b</li></ul></p>, one
                    // text is written bare inside the p, and zero texts give an empty <p></p>.
                    val unOrderedListRequired = paragraph.texts!!.size > 1
                    if (unOrderedListRequired) {
                        html.append(UL_OPEN)
                    }
                    for (p in paragraph.texts!!) {
                        if (unOrderedListRequired) {
                            html.append(LI_OPEN)
                        }
                        html.append(p)
                        if (unOrderedListRequired) {
                            html.append(LI_CLOSE)
                        }
                    }

                    if (unOrderedListRequired) {
                        html.append(UL_CLOSE)
                    }
                    html.append(P_CLOSE)
                }
                html.append(DIV_CLOSE)
            }
        }

        html.append(BODY_CLOSE)
            .append(HTML_CLOSE)

        return html.toString()
    }
}

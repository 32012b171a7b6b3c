/*
 * Renders a terms row whose text is parsed as markdown with Markwon. For the row marked first,
 * named link phrases become clickable, and a tap reports an analytics event and then opens the
 * linked document. bind builds the spannable through addTerms, then pushes the item, the text and
 * the check-change callback into the binding and flushes it. addTerms chooses the styled or linked
 * path, addLinks pairs each phrase with a URL, and addLink attaches one span.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.viewholders

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.BR
import com.ixtabex.core.utils.applyClickSpanToLink
import com.ixtabex.databinding.TermsItemBinding
import com.ixtabex.module.travelExtrasInsurance.domain.data.TermsData
import io.noties.markwon.Markwon

class TermsTextsBindViewHolder(val binding: TermsItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Builds one ClickableSpan that sends the fixed analytics event with the phrase as its label,
     * then opens the URL. applyClickSpanToLink places the span for the phrase.
     */
    private fun addLink(
        string: SpannableString,
        url: String,
        text: String,
        sendAnalytics: Function3<String, String, String, Unit>,
        openPdfDocument: Function1<String?, Unit>
    ) {
        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                sendAnalytics.invoke("travelInsurance_terms_condLink", "insuranceTC_link", text)
                openPdfDocument.invoke(url)
            }
        }
        applyClickSpanToLink(text, string, clickSpan, binding.root.context.resources)
    }

    private fun addLinks(
        terms: String,
        defaultUrl: String,
        linksTexts: List<String>,
        linksUrls: List<String>,
        sendAnalytics: Function3<String, String, String, Unit>,
        openPdfDocument: Function1<String?, Unit>
    ): SpannableString {
        val string = SpannableString(terms)
        // Phrases and URLs are paired by index. With linksTexts ["A","B"] and linksUrls ["u1"], A
        // opens u1 and B opens defaultUrl, and an empty URL also falls back to defaultUrl.
        for ((index, link) in linksTexts.withIndex()) if (linksUrls.size > index && linksUrls[index].isNotEmpty()) addLink(string, linksUrls[index],
            link, sendAnalytics, openPdfDocument) else addLink(
            string,
            defaultUrl,
            link,
            sendAnalytics,
            openPdfDocument
        )
        return string
    }

    private fun addTerms(
        texts: TermsData.TermsTexts,
        sendAnalytics: Function3<String, String, String, Unit>,
        openPdfDocument: Function1<String?, Unit>
    ): SpannableString {
        // create Markwon
        val markwon = Markwon.create(binding.root.context)
        // parse markdown to commonmark-java Node
        val node = markwon.parse(texts.terms)
        // plain text of the rendered markdown
        val markdown = markwon.render(node).toString()
        // create styled text from parsed Node
        val markdown1: Spanned = markwon.render(node)

        // The first row gets links built on the plain string, so markdown styling is dropped
        // there. Other rows keep the styled Spanned text with no links.
        return SpannableString(
            if (texts.isFirst) addLinks(
                markdown,
                texts.url, texts.linksTexts, texts.linksUrls, sendAnalytics, openPdfDocument
            ) else markdown1
        )
    }

    /**
     * A new Markwon instance and a new spannable are built on every bind.
     */
    fun bind(
        item: TermsData.TermsTexts, onCheckedChange: () -> Unit,
        sendAnalytics: Function3<String, String, String, Unit>, openPdfDocument: Function1<String?, Unit>
    ) {
        binding.setVariable(BR.termsTexts, item)
        binding.setVariable(BR.termsSpannableString, addTerms(item, sendAnalytics, openPdfDocument))
        binding.setVariable(BR.onCheckedChange, onCheckedChange)
        binding.executePendingBindings()
    }
}

// Stand-in for Markwon 2 (ru.noties:markwon), which no registry serves: renders a parsed
// markdown document into a SpannableBuilder through the served Markwon 4 (io.noties.markwon:core).
// Markwon 4's core draws no inline HTML; a <br> tag is turned into a hard line break first, as
// Markwon 2 showed it.
package ru.noties.markwon.renderer;

import org.commonmark.node.AbstractVisitor;
import org.commonmark.node.Document;
import org.commonmark.node.HardLineBreak;
import org.commonmark.node.HtmlInline;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import ru.noties.markwon.SpannableBuilder;
import ru.noties.markwon.SpannableConfiguration;

public class SpannableMarkdownVisitor extends AbstractVisitor {

    private static final Pattern LINE_BREAK_TAG = Pattern.compile("<br\\s*/?>", Pattern.CASE_INSENSITIVE);

    private final SpannableConfiguration configuration;
    private final SpannableBuilder builder;

    public SpannableMarkdownVisitor(SpannableConfiguration configuration, SpannableBuilder builder) {
        this.configuration = configuration;
        this.builder = builder;
    }

    @Override
    public void visit(Document document) {
        final List<HtmlInline> lineBreaks = new ArrayList<>();
        document.accept(new AbstractVisitor() {
            @Override
            public void visit(HtmlInline htmlInline) {
                if (LINE_BREAK_TAG.matcher(htmlInline.getLiteral().trim()).matches()) {
                    lineBreaks.add(htmlInline);
                }
            }
        });
        for (HtmlInline tag : lineBreaks) {
            tag.insertAfter(new HardLineBreak());
            tag.unlink();
        }
        builder.append(configuration.markwon().render(document));
    }
}

// Stand-in for Markwon 2 (ru.noties:markwon), which no registry serves: the text that a
// SpannableMarkdownVisitor renders into, the served Markwon 4 builder (text() gives the result).
package ru.noties.markwon;

public class SpannableBuilder extends io.noties.markwon.SpannableBuilder {
}

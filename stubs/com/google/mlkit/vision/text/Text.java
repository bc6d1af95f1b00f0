// Stand-in for ML Kit's Text (library not served here): recognized text as its whole string and
// its blocks of lines.
package com.google.mlkit.vision.text;

import androidx.annotation.NonNull;
import java.util.List;

public class Text {

    private final String text;
    private final List<TextBlock> textBlocks;

    public Text(@NonNull String text, @NonNull List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = textBlocks;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /**
     * A block here holds only its lines, unlike ML Kit's, which also gives the block's own text
     * and bounding box.
     */
    public static class TextBlock {

        private final List<Line> lines;

        public TextBlock(@NonNull List<Line> lines) {
            this.lines = lines;
        }

        @NonNull
        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {

        private final String text;

        public Line(@NonNull String text) {
            this.text = text;
        }

        @NonNull
        public String getText() {
            return text;
        }
    }
}

/*
 * Draws "[name]" tags inside text as emoji without changing the text itself. applyEmojiSpans finds
 * each tag with EMOJI_TAG, looks it up in EMOJIS, and covers each known tag with an EmojiSpan that
 * paints the mapped character over the tag's letters. The same EMOJIS table feeds getEmojiList for
 * the picker, so every emoji that can be picked can also be drawn. The show and render methods
 * only forward to the two set methods.
 */
package com.misatia.uomanage.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：文字里的 "[名称]" 标记显示成对应的表情
 */
public class EmojiUtils {

    /**
     * Matches "[", then one or more characters that are not brackets, then "]"; in "[[微笑]" only
     * the inner "[微笑]" matches, and "[]" never matches.
     */
    private static final Pattern EMOJI_TAG = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * 标记 -> 表情字符（固定的一组）
     */
    private static final Map<String, String> EMOJIS = new LinkedHashMap<>();

    static {
        // The LinkedHashMap keeps this put order, and getEmojiList returns the emoji, and the
        // picker shows them, in the same order.
        EMOJIS.put("[微笑]", "\uD83D\uDE0A");
        EMOJIS.put("[大笑]", "\uD83D\uDE04");
        EMOJIS.put("[偷笑]", "\uD83D\uDE0F");
        EMOJIS.put("[调皮]", "\uD83D\uDE1C");
        EMOJIS.put("[酷]", "\uD83D\uDE0E");
        EMOJIS.put("[色]", "\uD83D\uDE0D");
        EMOJIS.put("[亲亲]", "\uD83D\uDE18");
        EMOJIS.put("[害羞]", "\uD83D\uDE33");
        EMOJIS.put("[流泪]", "\uD83D\uDE22");
        EMOJIS.put("[大哭]", "\uD83D\uDE2D");
        EMOJIS.put("[发怒]", "\uD83D\uDE20");
        EMOJIS.put("[惊讶]", "\uD83D\uDE32");
        EMOJIS.put("[疑问]", "\uD83E\uDD14");
        EMOJIS.put("[睡]", "\uD83D\uDE34");
        EMOJIS.put("[汗]", "\uD83D\uDE05");
        EMOJIS.put("[强]", "\uD83D\uDC4D");
        EMOJIS.put("[弱]", "\uD83D\uDC4E");
        EMOJIS.put("[鼓掌]", "\uD83D\uDC4F");
        EMOJIS.put("[握手]", "\uD83E\uDD1D");
        EMOJIS.put("[胜利]", "\u270C\uFE0F");
        EMOJIS.put("[OK]", "\uD83D\uDC4C");
        EMOJIS.put("[加油]", "\uD83D\uDCAA");
        EMOJIS.put("[爱心]", "\u2764\uFE0F");
        EMOJIS.put("[玫瑰]", "\uD83C\uDF39");
        EMOJIS.put("[奖杯]", "\uD83C\uDFC6");
        EMOJIS.put("[网球]", "\uD83C\uDFBE");
        EMOJIS.put("[篮球]", "\uD83C\uDFC0");
        EMOJIS.put("[足球]", "\u26BD");
    }

    /**
     * 全部表情（表情面板用）
     */
    public static List<EmojiItem> getEmojiList() {
        List<EmojiItem> items = new ArrayList<>();
        for (Map.Entry<String, String> entry : EMOJIS.entrySet()) {
            items.add(new EmojiItem(entry.getKey(), entry.getValue()));
        }
        // Each call builds a fresh list that throws on add or remove, so callers cannot change the
        // shared table through it.
        return Collections.unmodifiableList(items);
    }

    /**
     * 显示带表情标记的文字
     */
    public static void setEmojiText(TextView textView, String text, Context context) throws IOException {
        // A null text goes straight to setText, and no matching is attempted.
        if (text == null) {
            textView.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        applyEmojiSpans(spannable, text);
        textView.setText(spannable);
    }

    public static void showEmojiText(TextView textView, String text, Context context) throws IOException {
        setEmojiText(textView, text, context);
    }

    public static void renderEmojis(TextView textView, String text, Context context) throws IOException {
        setEmojiText(textView, text, context);
    }

    /**
     * 在已有样式（如回复人颜色）的文字上显示表情，content 为 builder 的文字
     */
    public static void setSpannableEmojiText(TextView textView, SpannableStringBuilder builder, String content, Context context) throws IOException {
        // Tags are searched in content but marked in builder at the same offsets, so content must
        // equal builder's text from its start; a match that runs past builder's end is skipped by
        // the length check in applyEmojiSpans.
        applyEmojiSpans(builder, content);
        textView.setText(builder);
    }

    public static void showSpannableEmojiText(TextView textView, SpannableStringBuilder builder, String content, Context context) throws IOException {
        setSpannableEmojiText(textView, builder, content, context);
    }

    private static void applyEmojiSpans(Spannable spannable, String text) {
        Matcher matcher = EMOJI_TAG.matcher(text);
        while (matcher.find()) {
            // A bracketed word that is not in the table, such as "[abc]", stays as plain text.
            String emoji = EMOJIS.get(matcher.group());
            if (emoji != null && matcher.end() <= spannable.length()) {
                // EXCLUSIVE_EXCLUSIVE keeps characters typed right before or after a tag out of
                // its span.
                spannable.setSpan(new EmojiSpan(emoji), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * 把一个标记整体画成表情字符
     */
    private static class EmojiSpan extends ReplacementSpan {
        private final String emoji;

        EmojiSpan(String emoji) {
            this.emoji = emoji;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Filling fm with the paint's own metrics keeps the line height equal to that of plain
            // text.
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            // The width is that of the emoji alone, so a four-character tag such as "[微笑]" takes
            // up one glyph's space.
            return Math.round(paint.measureText(emoji));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Only the emoji is drawn, on baseline y with the text's own paint; the tag characters
            // between start and end are never painted.
            canvas.drawText(emoji, x, y, paint);
        }
    }
}

/*
 * Pairs the tag text that is inserted into the input box and sent with the character drawn for it;
 * both are set once in the constructor and only read afterwards.
 */
package com.misatia.uomanage.emoji;

/**
 * 一个表情：content 为插入输入框、随评论发送的文字标记（如 "[微笑]"），emoji 为显示用的字符
 */
public class EmojiItem {
    private String content;
    private String emoji;

    public EmojiItem(String content, String emoji) {
        this.content = content;
        this.emoji = emoji;
    }

    public String getContent() {
        return content;
    }

    public String getEmoji() {
        return emoji;
    }
}

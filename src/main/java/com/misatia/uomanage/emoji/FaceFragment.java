/*
 * Shows every emoji from EmojiUtils.getEmojiList in a seven-column grid, with one delete cell at
 * the end, and reports taps to the hosting activity. onAttach picks up the host only if it
 * implements OnFaceActionListener, and onDetach drops it; while no host is set, taps do nothing.
 * Both the adapter and the click handler rely on emojis having been loaded in onCreateView, and on
 * the delete cell sitting at index emojis.size().
 */
package com.misatia.uomanage.emoji;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.misatia.uomanage.util.CommonUtils;

import java.util.List;

/**
 * 表情面板：点表情、点删除都交给宿主页面（宿主实现 OnFaceActionListener）
 */
public class FaceFragment extends Fragment {

    /**
     * 表情面板的回调
     */
    public interface OnFaceActionListener {
        /**
         * 选中一个表情
         */
        void onEmojiSelected(EmojiItem emojiItem);

        /**
         * 点了删除键
         */
        default void onEmojiDelete() {
            // A host that overrides only onBackspace still receives delete taps through this
            // default; a host that overrides onEmojiDelete replaces this call entirely.
            onBackspace();
        }

        /**
         * 删除键（onEmojiDelete 的另一名称）
         */
        default void onBackspace() {
        }
    }

    private static final String DELETE_TEXT = "\u232B";

    private OnFaceActionListener listener;
    private List<EmojiItem> emojis;

    public static FaceFragment newInstance() {
        return new FaceFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFaceActionListener) {
            listener = (OnFaceActionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Loaded before the adapter is attached, so getCount and the click handler never see it
        // null.
        emojis = EmojiUtils.getEmojiList();
        GridView gridView = new GridView(getContext());
        // With the current table of 28 entries the grid has 29 cells: four full rows, plus the
        // delete cell alone on a fifth.
        gridView.setNumColumns(7);
        int padding = CommonUtils.dpToPx(getContext(), 8);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setVerticalSpacing(padding);
        gridView.setAdapter(new FaceAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return;
                }
                // 最后一格是删除键
                if (position == emojis.size()) {
                    listener.onEmojiDelete();
                } else {
                    listener.onEmojiSelected(emojis.get(position));
                }
            }
        });
        return gridView;
    }

    private class FaceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell for delete, so positions run from 0 to emojis.size() inclusive.
            return emojis.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The delete cell has no backing item and returns null.
            return position < emojis.size() ? emojis.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            // Centering, text size and the 40dp row height are set only when a view is created;
            // reused views keep them, so only the text changes per position.
            if (textView == null) {
                textView = new TextView(parent.getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        CommonUtils.dpToPx(parent.getContext(), 40)));
            }
            textView.setText(position < emojis.size() ? emojis.get(position).getEmoji() : DELETE_TEXT);
            return textView;
        }
    }
}

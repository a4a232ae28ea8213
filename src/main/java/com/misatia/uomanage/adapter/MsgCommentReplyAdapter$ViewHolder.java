/*
 * Holds the single text view of a reply row.
 */
package com.misatia.uomanage.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.misatia.uomanage.R;

class MsgCommentReplyAdapter$ViewHolder {
  @BindView(R.id.tv_content)
  TextView tvContent;
}

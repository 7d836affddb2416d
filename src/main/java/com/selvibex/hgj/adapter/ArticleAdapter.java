/*
 * Binds a list of Article objects to a ListView and reuses the row views that Android passes back.
 * The click listener is attached again on every bind, so a row opens the article at its current
 * position.
 */
package com.selvibex.hgj.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvibex.hgj.R;
import com.selvibex.hgj.activity.ShowNewsActivity;
import com.selvibex.hgj.bean.Article;

import java.util.List;

/**
 * Article titles, one per row. A tap opens ShowNewsActivity with the article id as a String under
 * "KEY_DATA".
 */
public class ArticleAdapter extends BaseAdapter {
    private List<Article> mList;

    public ArticleAdapter(List<Article> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Article getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_article_row_title)).setText(mList.get(position).getTitle());
        // A new listener replaces the old one on a recycled row, so a reused row never opens the
        // article it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ShowNewsActivity.class);
                // Appending "" leaves a String id unchanged but turns a null id into "null".
                intent.putExtra("KEY_DATA", mList.get(position).getId() + "");
                v.getContext().startActivity(intent);
            }
        });
        return convertView;
    }
}

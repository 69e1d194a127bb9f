/*
 * Shows article titles in a RecyclerView and can end the list with a "no more" row. setData
 * replaces the list and appendData extends it. When the caller passes isLoadEnd, both add a marker
 * entry flagged noMore. getItemViewType reads that flag, and onCreateViewHolder picks the title or
 * the no-more layout from it. onBindViewHolder fills only title rows and sends title clicks to the
 * listener set by setListener.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalralia.rc.app.talentcard_fs.R;
import com.jalralia.rc.app.talentcard_fs.app.utils.printlog.printdebug.DebugPrinter;
import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.CareTalentArticle;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.dialog.listener.TalentArticleListener;

public class ArticleTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds real articles and possibly one trailing marker entry; getItemCount includes the
     * marker.
     */
    private List<CareTalentArticle.TitleFromArticle.ListBean.ResultBean> articles = new ArrayList<>();
    /**
     * Must be set before a title is tapped, since the click handler calls it directly.
     */
    private TalentArticleListener listener;



    /**
     * Row types: 0 for article rows and 1 for the marker row that ends a list.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_NO_MORE = 1;



    public ArticleTitleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A blank entry flagged noMore is the end marker. For example, 3 articles loaded with
        // isLoadEnd give positions 0 to 2 as items and position 3 as the no-more row.
        if (articles.get(position).isNoMore()) {
            return VIEW_TYPE_NO_MORE;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    public void appendData(List<CareTalentArticle.TitleFromArticle.ListBean.ResultBean> data, boolean isLoadEnd) {
        // Adds to the existing rows, so any earlier items stay in place before the new ones.
        articles.addAll(data);
        if (isLoadEnd) {
            // This local shadows the field; the marker it builds is added through this.articles
            // below.
            CareTalentArticle.TitleFromArticle.ListBean.ResultBean articles = new CareTalentArticle.TitleFromArticle.ListBean.ResultBean();
            articles.setNoMore(true);
            this.articles.add(articles);

        }
        notifyDataSetChanged();
    }

    public void setData(List<CareTalentArticle.TitleFromArticle.ListBean.ResultBean> data, boolean isLoadEnd) {
        DebugPrinter.print("article setData");
        // Replaces everything, including an earlier end marker, before the new page and an
        // optional fresh marker go in.
        articles.clear();
        articles.addAll(data);
        if (isLoadEnd) {
            CareTalentArticle.TitleFromArticle.ListBean.ResultBean articles = new CareTalentArticle.TitleFromArticle.ListBean.ResultBean();
            articles.setNoMore(true);
            this.articles.add(articles);

        }
        notifyDataSetChanged();
    }


    public void setListener(TalentArticleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // NoMoreHolder rows have nothing to bind, so only title holders are filled.
        if (holder instanceof ArticleTitleHolder) {
            Glide.with(context).load(articles.get(position).getIcon()).into(((ArticleTitleHolder) holder).tabView);
            ((ArticleTitleHolder) holder).titleView.setText(articles.get(position).getTitle());
            Glide.with(context).load(articles.get(position).getCover()).into(((ArticleTitleHolder) holder).bannerView);
            // The recommend icon shows only when isRecommend equals 1; every other value hides it,
            // so a recycled view doesn't keep an earlier row's state.
            if (articles.get(position).getIsRecommend() == 1) {
                ((ArticleTitleHolder) holder).tabView.setVisibility(View.VISIBLE);
            } else {
                ((ArticleTitleHolder) holder).tabView.setVisibility(View.GONE);
            }
            ((ArticleTitleHolder) holder).titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured when this row was bound to look up the article id
                    // passed to the listener.
                    listener.onArticleClick(articles.get(position).getId());
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType comes from getItemViewType, so marker entries get the no-more layout and
        // everything else gets the title layout.
        if (viewType == VIEW_TYPE_NO_MORE) {
            return new NoMoreHolder(LayoutInflater.from(context).inflate(R.layout.item_talentarticle_nomore, parent, false));
        } else {
            return new ArticleTitleHolder(LayoutInflater.from(context).inflate(R.layout.item_talentarticle_title, parent, false));
        }
    }

    /**
     * Caches the title text, recommend icon and banner views looked up once per inflated row.
     */
    class ArticleTitleHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView tabView;
        private ImageView bannerView;

        public ArticleTitleHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.article_title_tv);
            tabView = itemView.findViewById(R.id.article_tab_iv);
            bannerView = itemView.findViewById(R.id.article_banner_iv);
        }
    }


    /**
     * Holds the static no-more layout; it has no fields because nothing is bound into it.
     */
    class NoMoreHolder extends RecyclerView.ViewHolder {

        public NoMoreHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}

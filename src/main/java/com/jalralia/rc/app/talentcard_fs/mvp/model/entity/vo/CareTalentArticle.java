/*
 * Plain holders that mirror the nesting of the article-title response: TitleFromArticle carries a
 * ListBean and a page-end flag, and the ListBean carries the ResultBean rows. Accessors only store
 * and return references, so a list read through getResult is the same object that was set. Every
 * field reads as null, false or 0 until it is filled.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo;

import java.util.List;

/**
 * Talent-care articles: one page of article titles (TitleFromArticle) as the server sends it.
 */
public class CareTalentArticle {

    public static class TitleFromArticle {
        private ListBean list;
        /**
         * Defaults to false, so a response that omits it reads as if more pages are to come.
         */
        private boolean pageEnd;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public boolean isPageEnd() {
            return pageEnd;
        }

        public void setPageEnd(boolean pageEnd) {
            this.pageEnd = pageEnd;
        }

        public static class ListBean {
            /**
             * Null when the response has no rows; check before iterating.
             */
            private List<ResultBean> result;

            public List<ResultBean> getResult() {
                return result;
            }

            /**
             * Keeps the caller's list itself, so later edits to that list show through getResult.
             */
            public void setResult(List<ResultBean> result) {
                this.result = result;
            }

            public static class ResultBean {
                private String id;
                private String title;
                private String icon;
                private String cover;
                /**
                 * An int flag that reads as 0 when absent, so an omitted value and an explicit 0
                 * look the same.
                 */
                private int isRecommend;
                /** Set only on the adapter's end-of-list marker row. */
                private boolean noMore;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public int getIsRecommend() {
                    return isRecommend;
                }

                public void setIsRecommend(int isRecommend) {
                    this.isRecommend = isRecommend;
                }

                public boolean isNoMore() {
                    return noMore;
                }

                public void setNoMore(boolean noMore) {
                    this.noMore = noMore;
                }
            }
        }
    }
}

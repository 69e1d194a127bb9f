/*
 * One callback that receives an article id string.
 */
package me.jessyan.armscomponent.commonres.view.dialog.listener;

public interface TalentArticleListener {
    void onArticleClick(String id);
}

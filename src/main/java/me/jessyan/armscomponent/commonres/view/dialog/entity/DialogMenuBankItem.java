package me.jessyan.armscomponent.commonres.view.dialog.entity;

/**
 * One row of the bank list dialog: logo url, bank name and the optional card and colour lines.
 */
public class DialogMenuBankItem {
    public String bankLogo;
    public String bankName;
    public String cardNumber;
    public String colorNumber;

    public DialogMenuBankItem(String bankLogo, String bankName) {
        this.bankLogo = bankLogo;
        this.bankName = bankName;
    }
}

/*
 * Plain mutable record of one purchase: product and token, acknowledgement and renewal flags,
 * items, account and details.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzai;

import java.util.ArrayList;

public final class PurchaseData {
  public ArrayList items;
  public boolean isAcknowledged;
  public boolean isAutoRenewing;
  public String productId;
  public String purchaseToken;
  public MultiPurposeHolder account;
  public zzai skuDetails;
}

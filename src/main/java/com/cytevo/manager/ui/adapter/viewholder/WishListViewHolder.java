/*
 * Binds one wish-list entry to a swipeable row: it fills the name, quantity, expansion marker,
 * condition, language, image and a price table, and wires the click listeners. Views are looked up
 * once in findViews and cached in fields that bindViewHolder reads, so the lookup must happen
 * before any bind. The bound wrapper is kept in a field that the listeners read only when clicked,
 * so they act on the item the row shows at that moment. The quantity and delete actions change the
 * wrapped object or the adapter and post action objects on the event bus.
 */
package com.cytevo.manager.ui.adapter.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.DialogHelper;
import com.cytevo.appbase.helper.NavigationHelperBase;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.business.action.DeleteWishListCardAction;
import com.cytevo.manager.business.action.UpdateWishListCardQuantityAction;
import com.cytevo.manager.helper.IconHelper;
import com.cytevo.manager.helper.LanguageHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.ui.adapter.viewholder.generated.WishListViewHolderGenerated;
import com.cytevo.manager.ui.adapter.wrapper.WishListWrapper;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SwipeLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Wish list View Holder.
 *
 */
public class WishListViewHolder extends WishListViewHolderGenerated {

    private static final String TAG = "WishListViewHolder";
    /**
     * Replaced on every bind. The click listeners read it at click time, so they follow the row's
     * current item rather than the one bound when they were created.
     */
    private WishListWrapper wishListWrapper;
    private ImageView ivCondition;
    private ImageView ivLanguage;
    private ImageView ivPrinting;
    private ImageView ivSelectedItem;
    private ImageView ivCardImage;
    private ImageView ivCardEdition;
    private TextView tvCardName;
    private TextView tvCardType;
    private TextView tvCardEdition;
    private CardView cardView;
    private TextView tvQuantity;
    private SwipeLayout swipeLayout;
    private ImageButton ibDelete;
    private TextView noPriceFound;
    private ImageButton ibMinus;
    private ImageButton ibPlus;
    private TextView tvPrice1;
    private TextView tvPrice2;
    private TextView tvPrice3;
    private TextView tvPriceFoil1;
    private TextView tvPriceFoil2;
    private TextView tvPriceFoil3;
    private TextView tvType1;
    private TextView tvType2;
    private TextView tvPrice1Title;
    private TextView tvPrice2Title;
    private TextView tvPrice3Title;
    private TextView tvEditionCode;
    private TextView tvRarityCode;
    private int lastPosition = -1;


    /**
     * Opens the card detail screen in Add mode for the bound card's layout id. The cast requires
     * the holder's context to be an AppCompatActivity; any other context makes the click throw
     * ClassCastException.
     */
    private View.OnClickListener cardDetailListener = new View.OnClickListener() {
        public void onClick(View v) {
            NavigationHelper.getInstance().navigateToCardDetailHolderFragment((AppCompatActivity) context, NavigationHelperBase.NavigationMode.Add, wishListWrapper.obj.getLayoutId(), null);
        }
    };

    /**
     * One listener serves the minus, plus and delete buttons and picks the action by the clicked
     * view's id. A quantity change first updates the wrapped object, then the text, then posts the
     * value, so the bus event carries the number already shown.
     */
    private View.OnClickListener cardOptionsListener = view -> {
        switch (view.getId()) {
            case R.id.ib_minus:
                // This button never takes the quantity below 1: at 1 the click does nothing and
                // posts no event. Example: 3 becomes 2, and an update carrying 2 is posted.
                if (wishListWrapper.obj.getQuantity() > 1) {
                    wishListWrapper.obj.setQuantity(wishListWrapper.obj.getQuantity() - 1);
                    tvQuantity.setText(String.valueOf(wishListWrapper.obj.getQuantity()));

                    // saving new quantity
                    BusHelper.getInstance().post(new UpdateWishListCardQuantityAction(wishListWrapper.obj.getWishListCardFriendlyId(), wishListWrapper.obj.getQuantity()));
                }
                break;
            case R.id.ib_plus:
                // No upper bound is applied here. Each click adds one and posts the result, for
                // example 2 becomes 3.
                wishListWrapper.obj.setQuantity(wishListWrapper.obj.getQuantity() + 1);
                tvQuantity.setText(String.valueOf(wishListWrapper.obj.getQuantity()));

                // saving new quantity
                BusHelper.getInstance().post(new UpdateWishListCardQuantityAction(wishListWrapper.obj.getWishListCardFriendlyId(), wishListWrapper.obj.getQuantity()));
                break;
            case R.id.ib_delete:
                // Deletion waits for confirmation. The negative button only dismisses the dialog,
                // so nothing is posted and the row stays.
                DialogHelper.showAlertDialog((AppCompatActivity) context, R.string.warning,
                        R.string.delete_warning_wishlist, R.string.remove, R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The delete action is posted before the adapter is told to drop
                                // the row. The position is read at click time, so it is the
                                // holder's current place in the adapter.
                                BusHelper.getInstance().post(new DeleteWishListCardAction(wishListWrapper.obj.getWishListCardFriendlyId()));
                                wishListWrapper.getDeleteFromAdapterListener().onDelete(WishListViewHolder.this.getAdapterPosition());
                            }
                        }, (dialog, which) -> dialog.dismiss(), R.style.AlertDialogTheme);
                break;
            default:
                break;
        }
    };

    private LinearLayout llprices;
    private ConstraintLayout constraintLayout;
    /**
     * Format pattern passed to String.format for every price. It is read once in the constructor,
     * so a holder keeps the pattern it was created with even if the preference changes later.
     */
    private String currentCurrency;

    /**
     * Constructor
     *
     * @param parent The ViewGroup that will display the View
     */
    public WishListViewHolder(ViewGroup parent) {
        super(parent);
        currentCurrency = ManagerPreferencesHelper.getInstance().getMarketplaceCurrency();
    }

    /**
     * Searches and caches the View objects
     */
    @Override
    public void findViews() {
        // Every field that bindViewHolder uses is assigned here. If an id is missing from the row
        // layout, findViewById returns null and the bind fails on that view.
        ivCardEdition = itemView.findViewById(R.id.iv_card_edition);
        constraintLayout = itemView.findViewById(R.id.cl_card_list_layout);
        ivCardImage = itemView.findViewById(R.id.iv_card_image);
        ivLanguage = itemView.findViewById(R.id.iv_language);
        ivCondition = itemView.findViewById(R.id.iv_condition);
        ivPrinting = itemView.findViewById(R.id.iv_printing);
        ivSelectedItem = itemView.findViewById(R.id.iv_selected_item);
        tvCardName = itemView.findViewById(R.id.tv_card_name);
        tvCardType = itemView.findViewById(R.id.tv_card_type);
        cardView = itemView.findViewById(R.id.cardview_card_list_layout);
        tvQuantity = itemView.findViewById(R.id.tv_wish_quantity);
        tvCardEdition = itemView.findViewById(R.id.tv_card_edition);
        swipeLayout = itemView.findViewById(R.id.swipe_layout);
        // Registers the swipe_layout_right view as the content uncovered by dragging from the
        // right edge. Without this registration the swipe layout has nothing to reveal on that
        // side.
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, itemView.findViewById(R.id.swipe_layout_right));
        ibDelete = itemView.findViewById(R.id.ib_delete);
        ibPlus = itemView.findViewById(R.id.ib_plus);
        ibMinus = itemView.findViewById(R.id.ib_minus);
        tvPrice1 = itemView.findViewById(R.id.price1);
        tvPriceFoil1 = itemView.findViewById(R.id.price_foil_1);
        tvPrice2 = itemView.findViewById(R.id.price2);
        tvPriceFoil2 = itemView.findViewById(R.id.price_foil_2);
        tvPrice3 = itemView.findViewById(R.id.price3);
        tvPriceFoil3 = itemView.findViewById(R.id.price_foil_3);
        tvType1 = itemView.findViewById(R.id.type_1);
        tvType2 = itemView.findViewById(R.id.type_2);

        tvPrice1Title= itemView.findViewById(R.id.price1_title);
        tvPrice2Title= itemView.findViewById(R.id.price2_title);
        tvPrice3Title= itemView.findViewById(R.id.price3_title);

        tvEditionCode = itemView.findViewById(R.id.tv_edition_code);
        tvRarityCode = itemView.findViewById(R.id.tv_card_rarity);

        noPriceFound= itemView.findViewById(R.id.no_price);
        llprices = itemView.findViewById(R.id.ll_global);
    }

    /**
     * This method will be called by RecyclerView.Adapter to display the data at the specified position.
     *
     * @param object The ViewModel object to be bound in the ViewHolder.
     */
    @Override
    public void bindViewHolder(Object object) {
        // The cast assumes the adapter supplies a WishListWrapper; any other type throws
        // ClassCastException.
        this.wishListWrapper = ((WishListWrapper) object);
        tvCardName.setText(wishListWrapper.obj.getName());
        tvQuantity.setText(String.valueOf(wishListWrapper.obj.getQuantity()));

        // The subtitle is the collector number and the expansion name joined by a comma when a
        // number exists, such as "12, Some Set". Otherwise it is only the expansion name.
        if(!TextUtils.isEmpty(wishListWrapper.obj.getPrices().getNumberStr())) {
            tvCardType.setText(wishListWrapper.obj.getPrices().getNumberStr()+", "+wishListWrapper.obj.getPrices().getExpansionName());
        }else{
            tvCardType.setText(wishListWrapper.obj.getPrices().getExpansionName());
        }

        // Read on every bind, unlike the currency pattern, and compared case-insensitively below
        // to pick the price columns. It must be non-null because equalsIgnoreCase is called on it.
        String preference = ManagerPreferencesHelper.getInstance().getMarketplaceLabel();
        // Exactly one of three forms of the expansion marker is applied: a glyph text tinted by
        // rarity, a drawable looked up by name, or plain edition and rarity code texts.
        if (FlavorUtilsKt.isMTG()) {
            tvCardEdition.setText(wishListWrapper.obj.getExpansionIcon().getIconCode());
            tvCardEdition.setTextColor(wishListWrapper.obj.getExpansionIcon().getRarityColor());
            // A shadow with radius 2 and no offset draws an outline around the glyph in the border
            // color.
            tvCardEdition.setShadowLayer(2, 0, 0, wishListWrapper.obj.getExpansionIcon().getBorderColor());
        } else if (FlavorUtilsKt.isPokemon()){
            if(!TextUtils.isEmpty(wishListWrapper.obj.getPrices().getNumberStr())) {
                tvCardType.setText(wishListWrapper.obj.getPrices().getNumberStr() + ", " + wishListWrapper.obj.getPrices().getExpansionName());
            }else{
                tvCardType.setText(wishListWrapper.obj.getPrices().getExpansionName());
            }

            try {
                // The icon code is used as a drawable resource name in this package. getIdentifier
                // returns 0 when no such drawable exists, ResourcesCompat.getDrawable then throws,
                // and the catch sets a background-colored placeholder.
                int expansionIconId = context.getResources().getIdentifier(wishListWrapper.obj.getExpansionIcon().getIconCode(), "drawable", context.getPackageName());
                ivCardEdition.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), expansionIconId, null));

            } catch (Exception e) {
                ivCardEdition.setImageResource(R.color.colorWindowBackground);
            }
        }else {
            // Swaps the glyph text for two plain texts; only this branch makes those two views
            // visible.
            tvCardEdition.setVisibility(View.GONE);
            tvEditionCode.setVisibility(View.VISIBLE);
            tvEditionCode.setText(wishListWrapper.obj.getExpansionIcon().getIconCode());
            tvRarityCode.setVisibility(View.VISIBLE);
            tvRarityCode.setText(wishListWrapper.obj.getExpansionIcon().getRarityCode());
        }

        // Condition values start at 1 and index the icon array from 0, so value 1 uses element 0.
        // A value of 0, or one past the array length, throws ArrayIndexOutOfBoundsException.
        ivCondition.setImageResource(IconHelper.getInstance().getConditionIcons()[wishListWrapper.obj.getCondition().getIntValue() - 1]);
        ivLanguage.setImageResource(LanguageHelper.getInstance().getLanguageIconById(context, wishListWrapper.obj.getLanguageId()));
        // The printing marker is shown only when the printing id equals 2 and hidden for any other
        // id.
        ivPrinting.setVisibility(wishListWrapper.obj.getPrintingId() == 2 ? View.VISIBLE : View.GONE);

        // get Card IMAGE
        String imageUrl = FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_IMAGE_URL_SUPER_SMALL_KEY)
                + wishListWrapper.obj.getLayoutId() + Constants.PNG_EXTENSION;
        // The URL is the remote config base string followed by the layout id and the PNG extension
        // constant, for example base + 1234 + extension.
        loadCardImage(imageUrl);

        // Items OnClick listener
        constraintLayout.setOnClickListener(cardDetailListener);

        // set prices visibiloty
        cardView.setVisibility(PreferencesHelper.getPreferences(context.getApplicationContext(), Constants.WISHLIST_SHOW_PRICES, true) ? View.VISIBLE : View.GONE);

        // Reassigned on every bind, but always to the same listener instance, so recycling does
        // not stack listeners.
        ibMinus.setOnClickListener(cardOptionsListener);
        ibPlus.setOnClickListener(cardOptionsListener);
        ibDelete.setOnClickListener(cardOptionsListener);

        // Show or Hide Prices
        if (PreferencesHelper.getPreferences(context.getApplicationContext(), Constants.WISHLIST_SHOW_PRICES, true)) {
            // Everything is first reset to visible because a recycled holder may still have views
            // hidden by a previous item's bind. The checks below then hide what this item lacks.
            noPriceFound.setVisibility(View.GONE);
            llprices.setVisibility(View.VISIBLE);
            tvPrice1Title.setVisibility(View.VISIBLE);
            tvPrice2Title.setVisibility(View.VISIBLE);
            tvPrice3Title.setVisibility(View.VISIBLE);

            tvType1.setVisibility(View.VISIBLE);
            tvType2.setVisibility(View.VISIBLE);

            tvPrice1.setVisibility(View.VISIBLE);
            tvPrice2.setVisibility(View.VISIBLE);
            tvPrice3.setVisibility(View.VISIBLE);

            tvPriceFoil1.setVisibility(View.VISIBLE);
            tvPriceFoil2.setVisibility(View.VISIBLE);
            tvPriceFoil3.setVisibility(View.VISIBLE);

            // Each flag records whether a printing label exists. The first controls the tvType1
            // and tvPrice1-3 row, and the second controls the tvType2 and tvPriceFoil1-3 row.
            boolean condition1 = false;
            boolean condition2 = false;

            if (wishListWrapper.obj.getPrices().getPrintingLabel1() != null) {
                condition1 = true;
                tvType1.setText(wishListWrapper.obj.getPrices().getPrintingLabel1());
            }

            if (wishListWrapper.obj.getPrices().getPrintingLabel2() != null) {
                condition2 = true;
                tvType2.setText(wishListWrapper.obj.getPrices().getPrintingLabel2());
            }

            if (!condition1) {
                tvType1.setVisibility(View.GONE);
                tvPrice1.setVisibility(View.GONE);
                tvPrice2.setVisibility(View.GONE);
                tvPrice3.setVisibility(View.GONE);
            }

            if (!condition2) {
                tvType2.setVisibility(View.GONE);
                tvPriceFoil1.setVisibility(View.GONE);
                tvPriceFoil2.setVisibility(View.GONE);
                tvPriceFoil3.setVisibility(View.GONE);
            }

            // With no label at all, only the no-price text remains, the column titles are hidden
            // and no price is formatted.
            if (!condition1 && !condition2) {
                noPriceFound.setVisibility(View.VISIBLE);
                tvPrice1Title.setVisibility(View.GONE);
                tvPrice2Title.setVisibility(View.GONE);
                tvPrice3Title.setVisibility(View.GONE);
            } else {


                // Each of the seven price slots, Zero to Six (price7 to price13), becomes the
                // formatted price, or "-" when it is exactly 0f. The no-price checks below look
                // for "-". Example with a "%.2f" pattern: 1.5f gives "1.50" and 0f gives "-".
                String price7 = null;
                if (wishListWrapper.obj.getPrices().getPriceZero() != 0f) {
                    price7 = String.format(currentCurrency, wishListWrapper.obj.getPrices().getPriceZero());
                } else {
                    price7 = "-";
                }

                String price8 = null;
                if (wishListWrapper.obj.getPrices().getPriceOne() != 0f) {
                    price8 = String.format(currentCurrency, wishListWrapper.obj.getPrices().getPriceOne());
                } else {
                    price8 = "-";
                }
                String price9 = null;
                if (wishListWrapper.obj.getPrices().getPriceTwo() != 0f) {
                    price9 = String.format(currentCurrency, wishListWrapper.obj.getPrices().getPriceTwo());
                } else {
                    price9 = "-";
                }

                String price10 = null;
                if (wishListWrapper.obj.getPrices().getPriceThree() != 0f) {
                    price10 = String.format(currentCurrency, wishListWrapper.obj.getPrices().getPriceThree());
                } else {
                    price10 = "-";
                }
                String price11 = null;
                if (wishListWrapper.obj.getPrices().getPriceFour() != 0f) {
                    price11 = String.format(currentCurrency, wishListWrapper.obj.getPrices().getPriceFour());
                } else {
                    price11 = "-";
                }

                String price12 = null;
                if (wishListWrapper.obj.getPrices().getPriceFive() != 0f) {
                    price12 = String.format(currentCurrency, wishListWrapper.obj.getPrices().getPriceFive());
                } else {
                    price12 = "-";
                }

                String price13 = null;
                if (wishListWrapper.obj.getPrices().getPriceSix() != 0f) {
                    price13 = String.format(currentCurrency, wishListWrapper.obj.getPrices().getPriceSix());
                } else {
                    price13 = "-";
                }

                // Only the first pair of labels fills three columns here. Other labels leave these
                // titles and texts to the two-column block below.
                if (preference.equalsIgnoreCase("mkm") || preference.equalsIgnoreCase("tcgplayer")) {

                    if (preference.equalsIgnoreCase("mkm")) {

                        // The upper row takes slots One, Zero and Two under the low, average and
                        // trend titles. The lower row takes Five, Four and Six.
                        tvPrice1Title.setText(R.string.market_low);
                        tvPrice2Title.setText(R.string.market_avg);
                        tvPrice3Title.setText(R.string.market_trend);

                        tvPrice1.setText(price8);
                        tvPrice2.setText(price7);
                        tvPrice3.setText(price9);

                        tvPriceFoil1.setText(price12);
                        tvPriceFoil2.setText(price11);
                        tvPriceFoil3.setText(price13);
                    }


                    if (preference.equalsIgnoreCase("tcgplayer")) {

                        // Here the slots are in plain order: Zero, One and Two above, Three, Four
                        // and Five below, under the low, mid and market titles. Slot Six is not
                        // shown.
                        tvPrice1Title.setText(R.string.market_low);
                        tvPrice2Title.setText(R.string.market_mid);
                        tvPrice3Title.setText(R.string.market_market);

                        tvPrice1.setText(price7);
                        tvPrice2.setText(price8);
                        tvPrice3.setText(price9);

                        tvPriceFoil1.setText(price10);
                        tvPriceFoil2.setText(price11);
                        tvPriceFoil3.setText(price12);
                    }


                    // When only one printing exists, the whole table is replaced by the no-price
                    // text if that printing's three shown slots are all "-". Example: only the
                    // first label is present and slots Zero, One and Two are all 0f.
                    if (condition1 && condition2 ) {
                        //Do nothing
                    } else {

                    if (price8.equals("-") && price7.equals("-") && price9.equals("-") && condition1)  {
                        noPriceFound.setVisibility(View.VISIBLE);
                        llprices.setVisibility(View.GONE);
                    } else if (price12.equals("-") && price11.equals("-") && (preference.equalsIgnoreCase("mkm") ? price13 : price10).equals("-") && condition2) {
                        noPriceFound.setVisibility(View.VISIBLE);
                        llprices.setVisibility(View.GONE);
                    }
                }

                    //NO PRICES for any finish
                    if (condition1 && condition2 && price8.equals("-") && price7.equals("-") && price9.equals("-") && price12.equals("-") && price11.equals("-") && (preference.equalsIgnoreCase("mkm") ? price13 : price10).equals("-")) {
                        noPriceFound.setVisibility(View.VISIBLE);
                        llprices.setVisibility(View.GONE);
                    }
                }

                // The second pair of labels uses two columns: slots Zero and Two in the upper row,
                // One and Three in the lower row. The third column is hidden, and slots Four to
                // Six are not shown.
                if (preference.equalsIgnoreCase("cardkingdom") || preference.equalsIgnoreCase("mtgmint")) {

                    if (preference.equalsIgnoreCase("cardkingdom")) {
                        tvPrice1Title.setText(R.string.market_sell);
                        tvPrice2Title.setText(R.string.market_buy);

                    }

                    if (preference.equalsIgnoreCase("mtgmint")) {
                        tvPrice1Title.setText(R.string.market_english);
                        tvPrice2Title.setText(R.string.market_chinese);

                    }

                    tvPrice1.setText(price7);
                    tvPrice2.setText(price9);
                    tvPriceFoil1.setText(price8);
                    tvPriceFoil2.setText(price10);

                    tvPrice3Title.setVisibility(View.GONE);
                    tvPrice3.setVisibility(View.GONE);
                    tvPriceFoil3.setVisibility(View.GONE);
                }

                    // This check applies only to the two-column labels. It tests slots Zero/Two
                    // for the first printing and One/Three for the second.
                    boolean twoColumn = preference.equalsIgnoreCase("cardkingdom") || preference.equalsIgnoreCase("mtgmint");
                    if ((condition1 && condition2) || !twoColumn) {
                        //nothing
                    } else {

                    // With a single printing, the table is hidden when that printing's two shown
                    // slots are both "-". Example: only the second label is present and slots One
                    // and Three are 0f.
                    if (price7.equals("-") && price9.equals("-") && condition1) {
                        noPriceFound.setVisibility(View.VISIBLE);
                        llprices.setVisibility(View.GONE);
                    } else if (price8.equals("-") && price10.equals("-") && condition2) {
                        noPriceFound.setVisibility(View.VISIBLE);
                        llprices.setVisibility(View.GONE);
                    }
                }

                    //NO PRICES for any finish
                    if (twoColumn && condition1 && condition2 && price7.equals("-") && price9.equals("-") && price8.equals("-") && price10.equals("-")) {
                        noPriceFound.setVisibility(View.VISIBLE);
                        llprices.setVisibility(View.GONE);
                    }
            }

        }
    }

    /**
     * Shows the IMAGE using external service Glide
     *
     * @param imageUrl The card image
     */
    private void loadCardImage(String imageUrl) {
        // The loading drawable serves as both placeholder and error image, so a failed download
        // looks the same as one still in progress. centerInside scales the image down to fit the
        // view without cropping.
        RequestOptions requestOptions =
                new RequestOptions()
                        .placeholder(R.drawable.ic_loading_card)
                        .centerInside()
                        .error(R.drawable.ic_loading_card);

        // Loading into the same ImageView replaces any earlier request on it, so a recycled row
        // does not end up showing the previous card's image.
        Glide.with(context).load(imageUrl)
                .apply(requestOptions).into(ivCardImage);
    }

    /**
     * Shows a warning dialog to the user
     *
     * @param activity        the current Activity
     * @param titleResourceId the title's dialog
     * @param dialogText      the dialogs text
     */
    private void DeleteDialog(final Activity activity, int titleResourceId, String dialogText) {

        // Builds a title-less dialog from dialog_delete_warning that neither the back key nor an
        // outside touch can close, so only its two buttons dismiss it.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.dialog_delete_warning);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // The transparent background set here replaces the white one set just before, so the
        // layout's own background is what shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);

        // Both buttons must exist in dialog_delete_warning; otherwise findViewById returns null
        // and setting their listeners throws.
        Button bt_cancel = dialog.findViewById(R.id.bt_cancel);
        Button bt_delete = dialog.findViewById(R.id.bt_delete);

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the alert-dialog path: dismiss, post the delete action, then
                // remove the row at the holder's current adapter position.
                dialog.dismiss();
                BusHelper.getInstance().post(new DeleteWishListCardAction(wishListWrapper.obj.getWishListCardFriendlyId()));
                wishListWrapper.getDeleteFromAdapterListener().onDelete(getAdapterPosition());
            }
        });

        dialog.show();
    }
}

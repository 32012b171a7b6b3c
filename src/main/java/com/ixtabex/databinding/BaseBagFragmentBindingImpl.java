/*
 * Keeps the views of a bag-selection screen in step with a BaseBagViewModel and sends clicks on
 * three views back to it. A view model set through setViewModel or setVariable is read in
 * executeBindings, which fetches each LiveData, registers an observer for it in a numbered slot,
 * and pushes its current value into lists, texts, visibility, enabled and checked states. When an
 * observed LiveData changes, onFieldChange turns its slot into one bit of dirtyFlags, and the next
 * pass reruns only the blocks whose masks include that bit. Three included layout bindings are
 * shown or hidden from here and are bound after this binding's own setters. Every read or write of
 * dirtyFlags happens while holding the lock on this instance.
 */
package com.ixtabex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.BR;
import com.ixtabex.core.utils.BindingUtilsKt;
import com.ixtabex.core.view.custom.layout.RadioButtonLayout;
import com.ixtabex.core.viewmodel.BagSelectionType;
import com.ixtabex.core.viewmodel.BaseBagViewModel;
import com.ixtabex.core.viewmodel.CarryOnBag;
import com.ixtabex.core.viewmodel.JourneyTitleItem;
import com.ixtabex.core.viewmodel.LocalizedMessage;
import com.ixtabex.core.viewmodel.PriceItem;
import com.ixtabex.core.viewmodel.SelectableBagItem;
import com.ixtabex.generated.callback.ClickCallback;
import com.ixtabex.mobile.R;
import com.ixtabex.search.model.BagItemHolder;

import java.util.List;

import ui.compat.ThemedResources;

/**
 * Binds the carry-on bag screen to a BaseBagViewModel. The ids 4 and 6 receive the included policy,
 * message and banner layouts. Clicks are routed back through ClickCallback ids 1 to 3.
 */
public class BaseBagFragmentBindingImpl extends BaseBagFragmentBinding implements com.ixtabex.generated.callback.ClickCallback.ClickListener {

    /**
     * Tells mapBindings which included layouts sit under which parent views, so their bindings
     * land at indices 15, 16 and 17 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to fixed indices 18 to 52 of the bindings array, so
     * the constructor can pick those views out by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One bit per pending change: bits 0 to 15 follow the observed slots in onFieldChange (bit = 1
     * << slot), 0x20000 marks a new view model and 0x40000 a full invalidation. The starting value
     * of -1 is replaced by 0x40000 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    /**
     * These four containers are held here rather than in the base class; of them only
     * carryOnMessageContainer is bound in executeBindings, to the priority-boarding visibility.
     */
    @NonNull
    private final LinearLayout carryOnPolicyContainer;
    @NonNull
    private final LinearLayout specialOfferContainer;
    @NonNull
    private final LinearLayout carryOnMessageContainer;
    @NonNull
    private final LinearLayout bagMessageContainer;
    /**
     * Built once in the constructor; each is a ClickCallback with a fixed source id that onClicked
     * switches on: cabinBagClickListener has id 2, checkInClickListener id 1 and
     * carryOnClickListener id 3.
     */
    @Nullable
    private final View.OnClickListener cabinBagClickListener;
    @Nullable
    private final View.OnClickListener checkInClickListener;
    @Nullable
    private final View.OnClickListener carryOnClickListener;

    static {
        // 53 is the size of the bindings array, one slot for each index 0 to 52 used below, and
        // must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(53);
        // Under the view at index 4 the policy layout is included at index 15 and the banner at
        // index 17; the three arrays are parallel: layout name, target index, layout resource.
        sIncludes.setIncludes(4, new String[]{"shcb_carry_on_bag_policy_layout", "special_offer_banner_layout"}, new int[]{15, 17},
                new int[]{R.layout.shcb_carry_on_bag_policy_layout, R.layout.special_offer_banner_layout});
        // Under the view at index 6 the message layout is included at index 16.
        sIncludes.setIncludes(6, new String[]{"shcb_carry_on_bag_message_included_layout"}, new int[]{16},
                new int[]{R.layout.shcb_carry_on_bag_message_included_layout});
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a resource id with an index; the constructor casts by these indices, so
        // changing one here means changing the matching cast as well.
        sViewsWithIds.put(R.id.nested_scroll_view, 18);
        sViewsWithIds.put(R.id.shcb_component_card_check_it_in, 19);
        sViewsWithIds.put(R.id.shcb_component_title, 20);
        sViewsWithIds.put(R.id.shcb_component_description, 21);
        sViewsWithIds.put(R.id.shcb_component_check_it_in_headline_title, 22);
        sViewsWithIds.put(R.id.shcb_component_check_it_in_headline_weight, 23);
        sViewsWithIds.put(R.id.shcb_component_icon_headline_check_it_in, 24);
        sViewsWithIds.put(R.id.shcb_component_check_it_in_10kg_check, 25);
        sViewsWithIds.put(R.id.shcb_component_check_it_in_10kg_bag_quantity, 26);
        sViewsWithIds.put(R.id.shcb_component_check_it_in_10kg_bag_dimensions, 27);
        sViewsWithIds.put(R.id.shcb_component_check_it_in_10kg_bag_description, 28);
        sViewsWithIds.put(R.id.shcb_component_check_it_in_personal_item_check, 29);
        sViewsWithIds.put(R.id.shcb_component_check_it_in_personal_item_quantity, 30);
        sViewsWithIds.put(R.id.shcb_component_check_it_in_personal_item_dimensions, 31);
        sViewsWithIds.put(R.id.shcb_component_check_it_in_personal_item_description, 32);
        sViewsWithIds.put(R.id.shcb_component_check_it_in_price, 33);
        sViewsWithIds.put(R.id.shcb_component_carry_on_headline_title, 34);
        sViewsWithIds.put(R.id.shcb_component_carry_on_headline_weight, 35);
        sViewsWithIds.put(R.id.shcb_component_carry_on_headline_priority_boarding, 36);
        sViewsWithIds.put(R.id.shcb_component_icon_headline_carry_on, 37);
        sViewsWithIds.put(R.id.shcb_component_carry_on_10kg_check, 38);
        sViewsWithIds.put(R.id.shcb_component_carry_on_10kg_bag_quantity, 39);
        sViewsWithIds.put(R.id.shcb_component_carry_on_10kg_bag_dimensions, 40);
        sViewsWithIds.put(R.id.shcb_component_carry_on_10kg_bag_description, 41);
        sViewsWithIds.put(R.id.shcb_component_carry_on_personal_item_check, 42);
        sViewsWithIds.put(R.id.shcb_component_carry_on_personal_item_quantity, 43);
        sViewsWithIds.put(R.id.shcb_component_carry_on_personal_item_dimensions, 44);
        sViewsWithIds.put(R.id.shcb_component_carry_on_personal_item_description, 45);
        sViewsWithIds.put(R.id.shcb_component_notch_top_card, 46);
        sViewsWithIds.put(R.id.shcb_component_label_or, 47);
        sViewsWithIds.put(R.id.baggage_policy_carry_on, 48);
        sViewsWithIds.put(R.id.sh_bag_content_view, 49);
        sViewsWithIds.put(R.id.shcb_checked_bags_title, 50);
        sViewsWithIds.put(R.id.shcb_checked_bags_description, 51);
        sViewsWithIds.put(R.id.baggage_policy, 52);
    }

    /**
     * mapBindings walks the root's view tree once and fills a 53-slot array, which the private
     * constructor then unpacks by index.
     */
    public BaseBagFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    private BaseBagFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observed slots, matching slots 0 to 15 in onFieldChange. Each cast
        // index must line up with the layout tags and with sViewsWithIds; a view of another type
        // at that index makes the cast throw ClassCastException.
        super(bindingComponent, root, 16
                , (RecyclerView) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[52]
                , (TextView) bindings[48]
                , (RecyclerView) bindings[14]
                , (NestedScrollView) bindings[18]
                , (LinearLayout) bindings[49]
                , (CarryOnBagPolicyBinding) bindings[15]
                , (CarryOnBagMessageBinding) bindings[16]
                , (TextView) bindings[51]
                , (TextView) bindings[50]
                , (CardView) bindings[9]
                , (CardView) bindings[19]
                , (TextView) bindings[41]
                , (TextView) bindings[40]
                , (TextView) bindings[39]
                , (ImageView) bindings[38]
                , (TextView) bindings[11]
                , (TextView) bindings[36]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (ImageView) bindings[12]
                , (ImageView) bindings[42]
                , (TextView) bindings[45]
                , (TextView) bindings[44]
                , (TextView) bindings[43]
                , (TextView) bindings[28]
                , (TextView) bindings[27]
                , (TextView) bindings[26]
                , (ImageView) bindings[25]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (ImageView) bindings[29]
                , (TextView) bindings[32]
                , (TextView) bindings[31]
                , (TextView) bindings[30]
                , (TextView) bindings[33]
                , (TextView) bindings[21]
                , (ImageView) bindings[37]
                , (ImageView) bindings[24]
                , (TextView) bindings[47]
                , (ImageView) bindings[46]
                , (RadioButtonLayout) bindings[10]
                , (RadioButtonLayout) bindings[8]
                , (TextView) bindings[20]
                , (LinearLayout) bindings[7]
                , (FrameLayout) bindings[13]
                , (SpecialOfferBannerBinding) bindings[17]
        );
        // Tags used for mapping are cleared once the views are reached through fields.
        this.bagFlightList.setTag(null);
        this.bagFlightTitle.setTag(null);
        this.bagPassengerList.setTag(null);
        this.bagsContent.setTag(null);
        this.carryOnPolicyContainer = (LinearLayout) bindings[0];
        this.carryOnPolicyContainer.setTag(null);
        this.specialOfferContainer = (LinearLayout) bindings[4];
        this.specialOfferContainer.setTag(null);
        this.carryOnMessageContainer = (LinearLayout) bindings[5];
        this.carryOnMessageContainer.setTag(null);
        this.bagMessageContainer = (LinearLayout) bindings[6];
        this.bagMessageContainer.setTag(null);
        // Links each included binding to this one as its containing binding.
        setContainedBinding(this.bagPolicyView);
        setContainedBinding(this.carryOnIncluded);
        this.carryOnCard.setTag(null);
        this.carryOnPrice.setTag(null);
        this.carryOnInfoUnavailable.setTag(null);
        this.carryOnRadioPrice.setTag(null);
        this.noChargeRadio.setTag(null);
        this.checkItInBagsLayout.setTag(null);
        this.orLayout.setTag(null);
        setContainedBinding(this.specialOfferBanner);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Which view-model call runs is decided by the source id in onClicked: id 2 ends in
        // onCarryOnClicked, id 1 in onCabinBagClicked and id 3 in onCarryOnInfoClicked.
        this.cabinBagClickListener = new ClickCallback(this, 2);
        this.checkInClickListener = new ClickCallback(this, 1);
        this.carryOnClickListener = new ClickCallback(this, 3);
        // Sets dirtyFlags to 0x40000 and schedules the first pass, which is the pass that attaches
        // these three listeners to their views.
        invalidateAll();
    }

    /**
     * Stores the holder without touching dirtyFlags or requesting a rebind, so setting it alone
     * schedules no pass.
     */
    @Override
    public void setBagItemHolder(@Nullable BagItemHolder BagItemHolder) {
        this.bagItemHolder = BagItemHolder;
    }

    /**
     * Sets bit 0x20000. Every block in executeBindings masks in this bit, so a new view model
     * re-reads all its LiveData and re-registers the observers. BR.viewModel is the property id
     * that setVariable also maps to this setter.
     */
    @Override
    public void setViewModel(@Nullable com.ixtabex.core.viewmodel.BaseBagViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 0x20000 appears in every mask that reads view-model LiveData, so the next pass
        // rereads all of them and moves each observer to the new view model's LiveData; the
        // listener block tests only 0x40000, so the listeners are not reattached.
        synchronized (this) {
            this.dirtyFlags |= 131072L;
        }
        // Notifies listeners on this binding's own properties first; requestRebind then schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The included bindings get the same owner, so their LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bagPolicyView.setLifecycleOwner(lifecycleOwner);
        this.carryOnIncluded.setLifecycleOwner(lifecycleOwner);
        this.specialOfferBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg) {
        // The view-model field is read at click time, so a view model set after the listeners were
        // attached still receives the call; with no view model the click does nothing, and a
        // source id outside 1 to 3 matches no case and also does nothing.
        BaseBagViewModel ViewModel;
        switch (sourceId) {
            // Id 1 comes from checkInClickListener, which executeBindings attaches to
            // noChargeRadio.
            case 1: {
                ViewModel = this.viewModel;

                if ((ViewModel != null))
                    ViewModel.onCabinBagClicked();

                break;
            }
            // Id 2 comes from cabinBagClickListener, which executeBindings attaches to
            // carryOnRadioPrice.
            case 2: {
                ViewModel = this.viewModel;

                if ((ViewModel != null))
                    ViewModel.onCarryOnClicked();

                break;
            }
            // Id 3 comes from carryOnClickListener, which executeBindings attaches to
            // carryOnInfoUnavailable.
            case 3:
                ViewModel = this.viewModel;

                if ((ViewModel != null))
                    ViewModel.onCarryOnInfoClicked();

                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left in this binding's flags means work is pending; otherwise each included
        // binding is asked in turn and the first one with pending work ends the check.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.bagPolicyView.hasPendingBindings())
            return true;
        if (this.carryOnIncluded.hasPendingBindings())
            return true;
        if (this.specialOfferBanner.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping bits that were already set, which is harmless
            // because 0x40000 is in every mask in executeBindings: the next pass reruns all blocks
            // and attaches the listeners. The included bindings are invalidated too before the
            // rebind is requested.
            this.dirtyFlags = 262144L;
        }
        this.bagPolicyView.invalidateAll();
        this.carryOnIncluded.invalidateAll();
        this.specialOfferBanner.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the changed object was registered in, and each case sets bit 1
        // << slot. Returning true makes the base class schedule a rebind; false, from an unknown
        // slot or an ignored field id, does not. The casts rely on each slot always holding the
        // type named in its case.
        switch (localFieldId) {
            case 0:
                // Slots 0, 6 and 10 hold the included bindings; their bits 0x1, 0x40 and 0x400 lie
                // outside the 0x6fbbe gate in executeBindings, so they start no block there, and
                // the included binding itself is brought up to date by executeBindingsOn at the
                // end of the pass.
                return this.onChangeSpecialOfferBanner((SpecialOfferBannerBinding) object, fieldId);
            case 1:
                return this.onChangePriorityBoardingComponentVisible((LiveData<Boolean>) object, fieldId);
            case 2:
                return this.onChangeBags((LiveData<List<com.ixtabex.core.viewmodel.SelectableBagItem>>) object, fieldId);
            case 3:
                return this.onChangeCabinBagSelectionError((LiveData<Boolean>) object, fieldId);
            case 4:
                return this.onChangeCarryOnBagPolicyVisibility((LiveData<Boolean>) object, fieldId);
            case 5:
                return this.onChangeIsCarryOnBagIncluded((LiveData<Boolean>) object, fieldId);
            case 6:
                return this.onChangeShcbCarryOnBagPolicy((CarryOnBagPolicyBinding) object, fieldId);
            case 7:
                return this.onChangeCheckedBagsSpecialOfferBannerVisibility((LiveData<Boolean>) object, fieldId);
            case 8:
                return this.onChangePassengerTabs((LiveData<List<com.ixtabex.core.viewmodel.PriceItem>>) object, fieldId);
            case 9:
                return this.onChangeCarryOnPrice((LiveData<com.ixtabex.core.viewmodel.LocalizedMessage>) object, fieldId);
            case 10:
                return this.onChangeShcbCarryOnBagMessage((CarryOnBagMessageBinding) object, fieldId);
            case 11:
                return this.onChangeCabinBagStatus((LiveData<BagSelectionType>) object, fieldId);
            case 12:
                return this.onChangeFlightTitles((LiveData<List<com.ixtabex.core.viewmodel.JourneyTitleItem>>) object, fieldId);
            case 13:
                return this.onChangeCarryOnBagInfoUnavailableVisibility((LiveData<Boolean>) object, fieldId);
            case 14:
                return this.onChangeCarryOnBagInfo((LiveData<com.ixtabex.core.viewmodel.CarryOnBag>) object, fieldId);
            case 15:
                return this.onChangeFlightSelectorVisibility((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Example: a change reported with BR._all sets bit 0x1 for slot 0 and returns true; any other
     * field id leaves dirtyFlags untouched.
     */
    private boolean onChangeSpecialOfferBanner(SpecialOfferBannerBinding SpecialOfferBanner, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Field id BR._all means the whole value changed. Any other field id is ignored and returns
     * false, so no rebind is scheduled.
     */
    private boolean onChangePriorityBoardingComponentVisible(LiveData<Boolean> PriorityBoardingComponentVisible, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Bit 0x4 reruns only the block that rereads getBags and hands the list to bagsContent.
     */
    private boolean onChangeBags(LiveData<List<com.ixtabex.core.viewmodel.SelectableBagItem>> Bags, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Bit 0x8 reruns the block that puts the same error state on both radios.
     */
    private boolean onChangeCabinBagSelectionError(LiveData<Boolean> CabinBagSelectionError, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Bit 0x10 reruns the block that shows or hides the policy include, the carry-on card, the
     * check-in layout and the separator together.
     */
    private boolean onChangeCarryOnBagPolicyVisibility(LiveData<Boolean> CarryOnBagPolicyVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Bit 0x20 reruns only the visibility of the carry-on message include.
     */
    private boolean onChangeIsCarryOnBagIncluded(LiveData<Boolean> IsCarryOnBagIncluded, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Same rule as the other handlers with the test inverted: only BR._all sets 0x40 and returns
     * true.
     */
    private boolean onChangeShcbCarryOnBagPolicy(CarryOnBagPolicyBinding ShcbCarryOnBagPolicy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 reruns only the banner visibility.
     */
    private boolean onChangeCheckedBagsSpecialOfferBannerVisibility(LiveData<Boolean> CheckedBagsSpecialOfferBannerVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Bit 0x100 reruns only the passenger list.
     */
    private boolean onChangePassengerTabs(LiveData<List<com.ixtabex.core.viewmodel.PriceItem>> PassengerTabs, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Bit 0x200 reruns only the carry-on price text.
     */
    private boolean onChangeCarryOnPrice(LiveData<com.ixtabex.core.viewmodel.LocalizedMessage> CarryOnPrice, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        return true;
    }

    private boolean onChangeShcbCarryOnBagMessage(CarryOnBagMessageBinding ShcbCarryOnBagMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 reruns the block that derives both checked states from one status value.
     */
    private boolean onChangeCabinBagStatus(LiveData<BagSelectionType> CabinBagStatus, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Bit 0x1000 reruns the flight-title block, which refreshes the flight list, the title text
     * and the end icon together.
     */
    private boolean onChangeFlightTitles(LiveData<List<com.ixtabex.core.viewmodel.JourneyTitleItem>> FlightTitles, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Bit 0x2000 reruns only the visibility of carryOnInfoUnavailable.
     */
    private boolean onChangeCarryOnBagInfoUnavailableVisibility(LiveData<Boolean> CarryOnBagInfoUnavailableVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Bit 0x4000 recomputes both enabled states from one CarryOnBag value.
     */
    private boolean onChangeCarryOnBagInfo(LiveData<com.ixtabex.core.viewmodel.CarryOnBag> CarryOnBagInfo, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        return true;
    }

    /**
     * Bit 0x8000 reruns the block that shows or hides the flight list and title together.
     */
    private boolean onChangeFlightSelectorVisibility(LiveData<Boolean> FlightSelectorVisibility, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8000L;
        }
        return true;
    }

    /**
     * Id BR.bagContent stores the BagItemHolder and id BR.viewModel sets the view model. It returns
     * false for any other id so the caller can tell the variable is not used here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each setter is reached through a cast, so a value of the wrong type for a matched id
        // throws ClassCastException, while null passes the cast and is stored.
        if (BR.bagContent == variableId) {
            setBagItemHolder((BagItemHolder) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.ixtabex.core.viewmodel.BaseBagViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the bits and clears them under the lock; a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once, so every block in this pass sees the same view model. The locals start at
        // null or false and keep that value when the view model, its LiveData or the LiveData's
        // value is null; each setter block below uses the same mask as the block that fills its
        // values.
        BaseBagViewModel ViewModel = this.viewModel;
        List<PriceItem> PassengerTabsQ = null;
        Boolean IsCarryOnBagIncludedQ = null;
        Boolean CheckedBagsSpecialOfferBannerVisibilityQ = null;
        boolean CabinBagStatusIsCarryOn = false;
        Boolean FlightSelectorVisibilityQ = null;
        Boolean PriorityBoardingComponentVisibleQ = null;
        List<SelectableBagItem> BagsQ = null;
        LocalizedMessage FlightTitleQ = null;
        Boolean CarryOnBagInfoUnavailableVisibilityQ = null;
        List<JourneyTitleItem> FlightTitlesQ = null;
        Drawable FlightTitleCheckedIcon = null;
        Boolean CarryOnBagPolicyVisibilityQ = null;
        boolean CarryOnEnabled = false;
        boolean CabinBagStatusIsCabinBag = false;
        LocalizedMessage CarryOnPriceQ = null;
        boolean CabinBagEnabled = false;
        Boolean CabinBagSelectionErrorQ = null;

        // 0x6fbbe is the union of the observed slot bits read below with 0x20000 and 0x40000; it
        // leaves out 0x1, 0x40 and 0x400, the included-binding slots.
        if ((dirtyFlags & 0x6fbbeL) != 0) {
            // Each inner mask is one slot bit plus 0x60000, so a change in that slot, a new view
            // model or invalidateAll reruns it. Example: a change in slot 1 sets 0x2, and 0x2 &
            // 0x60002 is non-zero, while a change in slot 2 gives 0x4 & 0x60002 = 0 and skips this
            // block.
            if ((dirtyFlags & 0x60002L) != 0) {
                LiveData<Boolean> PriorityBoardingComponentVisible = null;
                if (ViewModel != null) {
                    PriorityBoardingComponentVisible = ViewModel.getPriorityBoardingComponentVisible();
                }
                // Moves the slot 1 observer onto this LiveData, which may belong to a new view
                // model; a null LiveData leaves the slot with nothing to observe. Later changes
                // come back through onFieldChange with slot 1.
                updateLiveDataRegistration(1, PriorityBoardingComponentVisible);
                if (PriorityBoardingComponentVisible != null) {
                    PriorityBoardingComponentVisibleQ = PriorityBoardingComponentVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                LiveData<List<SelectableBagItem>> Bags = null;
                if (ViewModel != null) {
                    Bags = ViewModel.getBags();
                }
                updateLiveDataRegistration(2, Bags);
                if (Bags != null) {
                    BagsQ = Bags.getValue();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                LiveData<Boolean> CabinBagSelectionError = null;
                if (ViewModel != null) {
                    CabinBagSelectionError = ViewModel.getCabinBagSelectionError();
                }
                updateLiveDataRegistration(3, CabinBagSelectionError);
                if (CabinBagSelectionError != null) {
                    CabinBagSelectionErrorQ = CabinBagSelectionError.getValue();
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                LiveData<Boolean> CarryOnBagPolicyVisibility = null;
                if (ViewModel != null) {
                    CarryOnBagPolicyVisibility = ViewModel.getCarryOnBagPolicyVisibility();
                }
                updateLiveDataRegistration(4, CarryOnBagPolicyVisibility);
                if (CarryOnBagPolicyVisibility != null) {
                    CarryOnBagPolicyVisibilityQ = CarryOnBagPolicyVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                LiveData<Boolean> IsCarryOnBagIncluded = null;
                if (ViewModel != null) {
                    // This getter returns a LiveData and is observed in slot 5 like the others.
                    IsCarryOnBagIncluded = ViewModel.isCarryOnBagIncluded();
                }
                updateLiveDataRegistration(5, IsCarryOnBagIncluded);
                if (IsCarryOnBagIncluded != null) {
                    IsCarryOnBagIncludedQ = IsCarryOnBagIncluded.getValue();
                }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                LiveData<Boolean> CheckedBagsSpecialOfferBannerVisibility = null;
                if (ViewModel != null) {
                    CheckedBagsSpecialOfferBannerVisibility = ViewModel.getCheckedBagsSpecialOfferBannerVisibility();
                }
                updateLiveDataRegistration(7, CheckedBagsSpecialOfferBannerVisibility);
                if (CheckedBagsSpecialOfferBannerVisibility != null) {
                    CheckedBagsSpecialOfferBannerVisibilityQ = CheckedBagsSpecialOfferBannerVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                LiveData<List<PriceItem>> PassengerTabs = null;
                if (ViewModel != null) {
                    PassengerTabs = ViewModel.getPassengerTabs();
                }
                updateLiveDataRegistration(8, PassengerTabs);
                if (PassengerTabs != null) {
                    PassengerTabsQ = PassengerTabs.getValue();
                }
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                LiveData<LocalizedMessage> CarryOnPrice = null;
                if (ViewModel != null) {
                    CarryOnPrice = ViewModel.getCarryOnPrice();
                }
                updateLiveDataRegistration(9, CarryOnPrice);
                if (CarryOnPrice != null) {
                    CarryOnPriceQ = CarryOnPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                LiveData<BagSelectionType> CabinBagStatus = null;
                if (ViewModel != null) {
                    CabinBagStatus = ViewModel.getCabinBagStatus();
                }
                updateLiveDataRegistration(11, CabinBagStatus);
                // A null status, from a missing view model or unset value, leaves both flags false
                // so neither radio is checked; a BagSelectionType other than CABIN_BAG or CARRY_ON
                // does the same.
                BagSelectionType CabinBagStatusQ = null;
                if (CabinBagStatus != null) {
                    CabinBagStatusQ = CabinBagStatus.getValue();
                }
                CabinBagStatusIsCabinBag = CabinBagStatusQ == BagSelectionType.CABIN_BAG;
                CabinBagStatusIsCarryOn = CabinBagStatusQ == BagSelectionType.CARRY_ON;
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                LiveData<List<JourneyTitleItem>> FlightTitles = null;
                if (ViewModel != null) {
                    FlightTitles = ViewModel.getFlightTitles();
                }
                updateLiveDataRegistration(12, FlightTitles);
                if (FlightTitles != null) {
                    FlightTitlesQ = FlightTitles.getValue();
                }
                // Only the first journey title drives the header text and whether it shows the
                // tick. getFromList returns null for an index past the end, so an empty list
                // leaves the title null and the tick off.
                JourneyTitleItem FlightTitlesViewModelJourneyTitleItemsGet0 = null;
                if (FlightTitlesQ != null) {
                    FlightTitlesViewModelJourneyTitleItemsGet0 = (JourneyTitleItem) ViewDataBinding.getFromList(FlightTitlesQ, 0);
                }
                boolean FlightTitleChecked = false;
                if (FlightTitlesViewModelJourneyTitleItemsGet0 != null) {
                    FlightTitleQ = FlightTitlesViewModelJourneyTitleItemsGet0.getTitle();
                    FlightTitleChecked = FlightTitlesViewModelJourneyTitleItemsGet0.isAllChecked();
                }
                if ((dirtyFlags & 0x61000L) != 0) {
                    // marks which branch of the checked icon is in use
                    dirtyFlags |= FlightTitleChecked ? 1048576L : 524288L;
                }
                // When not all checked the icon stays null, so setDrawableEnd below clears a tick
                // set by an earlier pass.
                if (FlightTitleChecked) {
                    FlightTitleCheckedIcon = ThemedResources.getDrawable(this.bagFlightTitle.getContext(), R.drawable.ic_rebranding_tick_green);
                }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                LiveData<Boolean> CarryOnBagInfoUnavailableVisibility = null;
                if (ViewModel != null) {
                    CarryOnBagInfoUnavailableVisibility = ViewModel.getCarryOnBagInfoUnavailableVisibility();
                }
                updateLiveDataRegistration(13, CarryOnBagInfoUnavailableVisibility);
                if (CarryOnBagInfoUnavailableVisibility != null) {
                    CarryOnBagInfoUnavailableVisibilityQ = CarryOnBagInfoUnavailableVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                LiveData<CarryOnBag> CarryOnBagInfo = null;
                if (ViewModel != null) {
                    CarryOnBagInfo = ViewModel.getCarryOnBagInfo();
                }
                updateLiveDataRegistration(14, CarryOnBagInfo);
                CarryOnBag CarryOnBagInfoQ = null;
                if (CarryOnBagInfo != null) {
                    CarryOnBagInfoQ = CarryOnBagInfo.getValue();
                }
                // With no CarryOnBag value both enabled flags stay false, so both radios end up
                // disabled.
                if (CarryOnBagInfoQ != null) {
                    CarryOnEnabled = CarryOnBagInfoQ.isCarryOnEnabled();
                    CabinBagEnabled = CarryOnBagInfoQ.isCabinBagEnabled();
                }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                LiveData<Boolean> FlightSelectorVisibility = null;
                if (ViewModel != null) {
                    FlightSelectorVisibility = ViewModel.getFlightSelectorVisibility();
                }
                updateLiveDataRegistration(15, FlightSelectorVisibility);
                if (FlightSelectorVisibility != null) {
                    FlightSelectorVisibilityQ = FlightSelectorVisibility.getValue();
                }
            }
        }
        // The flight list, the title icon and the title text come from the same slot, so they are
        // always set together.
        if ((dirtyFlags & 0x61000L) != 0) {
            BindingUtilsKt.setRecyclerViewProperties(this.bagFlightList, FlightTitlesQ);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.bagFlightTitle, FlightTitleCheckedIcon);
            BindingUtilsKt.setPatternedText(this.bagFlightTitle, FlightTitleQ);
        }
        // One visibility value drives both the flight list and its title.
        if ((dirtyFlags & 0x68000L) != 0) {
            BindingUtilsKt.setVisible(this.bagFlightList, FlightSelectorVisibilityQ);
            BindingUtilsKt.setVisible(this.bagFlightTitle, FlightSelectorVisibilityQ);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            BindingUtilsKt.setRecyclerViewProperties(this.bagPassengerList, PassengerTabsQ);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            BindingUtilsKt.setRecyclerViewProperties(this.bagsContent, BagsQ);
        }
        // carryOnMessageContainer holds the included message layout, so this hides or shows it as
        // a whole, while the include's own visibility is set separately from slot 5.
        if ((dirtyFlags & 0x60002L) != 0) {
            BindingUtilsKt.setVisible(this.carryOnMessageContainer, PriorityBoardingComponentVisibleQ);
        }
        // One value shows or hides the policy include, the carry-on card, the check-in layout and
        // the separator between them, so these four never differ in visibility.
        if ((dirtyFlags & 0x60010L) != 0) {
            this.bagPolicyView.setVisible(CarryOnBagPolicyVisibilityQ);
            BindingUtilsKt.setVisible(this.carryOnCard, CarryOnBagPolicyVisibilityQ);
            BindingUtilsKt.setVisible(this.checkItInBagsLayout, CarryOnBagPolicyVisibilityQ);
            BindingUtilsKt.setVisible(this.orLayout, CarryOnBagPolicyVisibilityQ);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            this.carryOnIncluded.setVisible(IsCarryOnBagIncludedQ);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            BindingUtilsKt.setPatternedText(this.carryOnPrice, CarryOnPriceQ);
        }
        // Only invalidateAll sets 0x40000, so the listeners are attached in the first pass and not
        // again when the view model changes; this still works because onClicked reads the current
        // view model on each click.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.carryOnInfoUnavailable.setOnClickListener(this.carryOnClickListener);
            this.carryOnRadioPrice.setOnClickListener(this.cabinBagClickListener);
            this.noChargeRadio.setOnClickListener(this.checkInClickListener);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            BindingUtilsKt.setVisible(this.carryOnInfoUnavailable, CarryOnBagInfoUnavailableVisibilityQ);
        }
        // carryOnRadioPrice follows isCarryOnEnabled and noChargeRadio follows isCabinBagEnabled.
        if ((dirtyFlags & 0x64000L) != 0) {
            this.carryOnRadioPrice.setEnabled(CarryOnEnabled);
            this.noChargeRadio.setEnabled(CabinBagEnabled);
        }
        // Example: a CARRY_ON status checks carryOnRadioPrice and unchecks noChargeRadio,
        // CABIN_BAG does the reverse, and null unchecks both.
        if ((dirtyFlags & 0x60800L) != 0) {
            this.carryOnRadioPrice.setChecked(CabinBagStatusIsCarryOn);
            this.noChargeRadio.setChecked(CabinBagStatusIsCabinBag);
        }
        // The same error flag is shown on both radios, so the two always agree.
        if ((dirtyFlags & 0x60008L) != 0) {
            BindingUtilsKt.setStateError(this.carryOnRadioPrice, CabinBagSelectionErrorQ);
            BindingUtilsKt.setStateError(this.noChargeRadio, CabinBagSelectionErrorQ);
        }
        // Only the banner include's visibility is set here; its content is bound by its own
        // binding.
        if ((dirtyFlags & 0x60080L) != 0) {
            this.specialOfferBanner.setVisible(CheckedBagsSpecialOfferBannerVisibilityQ);
        }
        // Runs the included bindings after this one's setters, since the three setVisible calls
        // above have just changed their inputs.
        ViewDataBinding.executeBindingsOn(this.bagPolicyView);
        ViewDataBinding.executeBindingsOn(this.carryOnIncluded);
        ViewDataBinding.executeBindingsOn(this.specialOfferBanner);
    }
}

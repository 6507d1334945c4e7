/*
 * Expansion row bound from an ExpansionWrapper that also carries the toggle mode, the selected
 * flag and the change listener. In the MTG flavour with a non-null code, IconHelper supplies the
 * symbol for the lower-cased code with rarity argument C, drawn in its rarity colour with a
 * border-coloured shadow; otherwise the symbol is hidden. Taps go to onRowClicked, which reads the
 * wrapper stored by the last bind.
 */
package com.cytevo.manager.ui.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cytevo.manager.R;
import com.cytevo.manager.business.model.ExpansionIconModel;
import com.cytevo.manager.helper.IconHelper;
import com.cytevo.manager.ui.adapter.wrapper.ExpansionWrapper;
import com.cytevo.manager.ui.controller.OutlineTextView;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.cytevo.recycler.viewholder.ViewHolderBase;

import java.util.Locale;

/**
 * Expansion row: symbol (MTG), name and code. In toggle mode a check box shows the selection and a tap
 * toggles it; otherwise a tap chooses the expansion.
 */
public class ExpansionViewHolder extends ViewHolderBase
{
	private OutlineTextView tvExpansionIcon;
	private TextView tvExpansionName;
	private TextView tvExpansionCode;
	private CheckBox cbExpansion;
	private ExpansionWrapper expansionWrapper;

	public ExpansionViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.item_expansion);
	}

	@Override
	public void findViews()
	{
		this.tvExpansionIcon = this.itemView.findViewById(R.id.tv_expansion_icon);
		this.tvExpansionName = this.itemView.findViewById(R.id.tv_expansion_name);
		this.tvExpansionCode = this.itemView.findViewById(R.id.tv_expansion_code);
		this.cbExpansion = this.itemView.findViewById(R.id.cb_expansion);
		// the row handles the tap, so the check box only displays the state
		this.cbExpansion.setClickable(false);
		this.itemView.setOnClickListener(v -> onRowClicked());
	}

	@Override
	public void bindViewHolder(Object item)
	{
		this.expansionWrapper = (ExpansionWrapper) item;
		this.tvExpansionName.setText(this.expansionWrapper.obj.getName());
		this.tvExpansionCode.setText(this.expansionWrapper.obj.getCode());
		if (FlavorUtilsKt.isMTG() && this.expansionWrapper.obj.getCode() != null)
		{
			// Locale.ROOT lower-cases the code the same way whatever the device language.
			ExpansionIconModel icon = IconHelper.getInstance().getExpansionIcon(this.expansionWrapper.obj.getCode().toLowerCase(Locale.ROOT), "C");
			this.tvExpansionIcon.setText(icon.getIconCode());
			this.tvExpansionIcon.setTextColor(icon.getRarityColor());
			// A shadow of radius 2 with no offset draws an outline in the border colour.
			this.tvExpansionIcon.setShadowLayer(2, 0, 0, icon.getBorderColor());
			this.tvExpansionIcon.setVisibility(View.VISIBLE);
		}
		else
		{
			this.tvExpansionIcon.setVisibility(View.GONE);
		}
		// The check box is shown only in toggle mode, but its checked state is set in both modes.
		this.cbExpansion.setVisibility(this.expansionWrapper.isToggleMode() ? View.VISIBLE : View.GONE);
		this.cbExpansion.setChecked(this.expansionWrapper.isSelected());
	}

	private void onRowClicked()
	{
		if (this.expansionWrapper.isToggleMode())
		{
			// Flips the wrapper's flag and updates the check box directly instead of rebinding,
			// then reports the expansion. A selected row becomes unselected, and the listener gets
			// OnExpansionToggle with that expansion.
			this.expansionWrapper.setSelected(!this.expansionWrapper.isSelected());
			this.cbExpansion.setChecked(this.expansionWrapper.isSelected());
			this.expansionWrapper.getExpansionChangeListener().OnExpansionToggle(this.expansionWrapper.obj);
		}
		else
		{
			this.expansionWrapper.getExpansionChangeListener().onChangeExpansion(this.expansionWrapper.obj);
		}
	}
}

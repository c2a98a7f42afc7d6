package com.zalmelix.module_app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalmelix.module_app.databinding.RunStepLayoutBinding;
import com.zalmelix.module_app.viewModel.experiment.program.RunStepViewModel;

import java.util.List;

/**
 * The steps of one stage side by side, one run_step_layout per step, each as high as its
 * RunStepViewModel says. Tapping the scan icon toggles fluorescence reading of an editable step;
 * tapping elsewhere on the step is reported to the step click listener.
 */
public class CustomRunStepTable extends LinearLayout {

    public interface OnStepClickListener {
        void onStepClick(RunStepViewModel step);
    }

    private OnStepClickListener onStepClickListener;

    public CustomRunStepTable(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public CustomRunStepTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnStepClickListener(OnStepClickListener onStepClickListener) {
        this.onStepClickListener = onStepClickListener;
    }

    /**
     * Replaces the shown steps. The bindings are executed at once, so the views are filled before
     * they are laid out.
     */
    public void setRunSteps(List<RunStepViewModel> steps) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (RunStepViewModel step : steps) {
            RunStepLayoutBinding binding = RunStepLayoutBinding.inflate(inflater, this, false);
            binding.setRunStepViewModel(step);
            ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
            params.height = step.getHeight();
            binding.getRoot().setLayoutParams(params);
            binding.scanImg.setOnClickListener(v -> {
                if (step.isEditable()) {
                    step.scanSelected(v);
                }
            });
            binding.getRoot().setOnClickListener(v -> {
                if (onStepClickListener != null) {
                    onStepClickListener.onStepClick(step);
                }
            });
            binding.executePendingBindings();
            addView(binding.getRoot());
        }
    }
}

/*
 * Shows the stages in a horizontal RecyclerView. Binding a stage item sets its RunStageViewModel,
 * fills its inner step table and, for melt stages, sets up a two-entry drop list whose choice is
 * written straight back to the stage model. Stage and step clicks travel outward through the two
 * listener fields, which are read at click time, so listeners set after binding still take effect.
 * setRunStages copies the caller's list into runStages and refreshes the whole adapter.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.RunStageLayoutBinding;
import com.zalmelix.module_app.enums.RunStageTypeInDef;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.experiment.program.RunStageViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The program's stages side by side (horizontal scrolling), one run_stage_layout per stage with
 * its steps in a CustomRunStepTable. The foot drop of a melt stage chooses continuous or stepwise
 * reading. ProgramViewModel.bindRunStageTable gives it the stages and takes its clicks.
 */
public class CustomRunStageTable extends RecyclerView {

    public interface OnStageClickListener {
        void onStageClick(RunStageViewModel stage);
    }

    /**
     * 熔解段采集方式：0 连续采集，1 台阶采集
     */
    private static final int MeltModeContinuous = 0;
    private static final int MeltModeStep = 1;

    /**
     * This is the adapter's own copy, read by position. Changing it other than through
     * setRunStages would leave the adapter out of step with the data.
     */
    private final List<RunStageViewModel> runStages = new ArrayList<>();
    private OnStageClickListener onStageClickListener;
    /**
     * Every stage's step table shares this listener. Each bind wraps it in a lambda that reads the
     * field only when a step is clicked.
     */
    private CustomRunStepTable.OnStepClickListener onStepClickListener;

    public CustomRunStageTable(@NonNull Context context) {
        super(context);
        initView();
    }

    public CustomRunStageTable(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomRunStageTable(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Every constructor runs this, so getAdapter() in setRunStages is non-null whichever
        // constructor built the view.
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new StageAdapter());
    }

    public void setOnStageClickListener(OnStageClickListener onStageClickListener) {
        this.onStageClickListener = onStageClickListener;
    }

    public void setOnStepClickListener(CustomRunStepTable.OnStepClickListener onStepClickListener) {
        this.onStepClickListener = onStepClickListener;
    }

    /**
     * The list is copied; call again after stages are added or removed.
     */
    public void setRunStages(List<RunStageViewModel> stages) {
        runStages.clear();
        runStages.addAll(stages);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    private class StageAdapter extends RecyclerView.Adapter<StageHolder> {
        @NonNull
        @Override
        public StageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RunStageLayoutBinding binding = RunStageLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new StageHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull StageHolder holder, int position) {
            RunStageViewModel stage = runStages.get(position);
            RunStageLayoutBinding binding = holder.binding;
            binding.setRunStageViewModel(stage);
            // The step listener and steps are set on every bind because the holder may be recycled
            // from another stage; setRunSteps rebuilds the step views from this stage's list.
            binding.runStepTable.setOnStepClickListener(step -> {
                if (onStepClickListener != null) {
                    onStepClickListener.onStepClick(step);
                }
            });
            binding.runStepTable.setRunSteps(stage.getRunSteps());
            // Only melt stages get the mode drop. The selected key comes from isStepTempStat, so
            // true selects Step (key 1) and false selects Continuous (key 0).
            if (stage.getRunStageType() == RunStageTypeInDef.Melting) {
                List<DropItem> modes = new ArrayList<>();
                modes.add(new DropItem(MeltModeContinuous, "Continuous", "Continuous"));
                modes.add(new DropItem(MeltModeStep, "Step", "Step"));
                binding.footDrop.setmCustomDropsAdapter(new CustomListAdapter<>(getContext(), R.layout.custom_drop_item, modes, BR.dropItem));
                binding.footDrop.setSelectItemKey(stage.isStepTempStat() ? MeltModeStep : MeltModeContinuous);
                // Picking Step sets stepTempStat true and picking Continuous sets it false; a null
                // item leaves the stage unchanged.
                binding.footDrop.setmOnItemSelect(item -> {
                    if (item != null) {
                        stage.setStepTempStat(item.getKey() == MeltModeStep);
                    }
                });
            }
            // The stage is captured at bind time, so the click reports the stage shown rather than
            // one looked up by position later.
            binding.getRoot().setOnClickListener(v -> {
                if (onStageClickListener != null) {
                    onStageClickListener.onStageClick(stage);
                }
            });
            // Flushing now fills the item's views in this pass rather than on the next frame, so
            // they hold the stage's values when RecyclerView measures the item.
            binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return runStages.size();
        }
    }

    private static class StageHolder extends RecyclerView.ViewHolder {
        private final RunStageLayoutBinding binding;

        StageHolder(RunStageLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

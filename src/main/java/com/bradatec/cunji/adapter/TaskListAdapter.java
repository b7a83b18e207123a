/*
 * Renders the user's task list, where each row's bottom buttons depend on the user's join status,
 * and reports button taps to a host through OnTaskLinstener with a numeric action code. Binding
 * first hands the task bean to the layout. A switch then sets the shared button pair, the button
 * labels and the status colour. Row taps are wired to open TaskDetailActivity. A last check
 * overrides the status text when the mission has not started, so the order of these steps matters.
 */
package com.bradatec.cunji.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewAdapter;
import com.bradatec.cunji.base.baseadapter.BaseRecyclerViewHolder;
import com.bradatec.cunji.bean.TaskBean;
import com.bradatec.cunji.databinding.AdapterTaskBinding;
import com.bradatec.cunji.ui.task.TaskDetailActivity;
import com.bradatec.cunji.utils.GotoActivity;

public class TaskListAdapter extends BaseRecyclerViewAdapter<TaskBean.DatasetBean> {

    /**
     * This listener receives the button actions. It is read through the getter at click time, so
     * it can be set or replaced after rows are bound, and while it is null the button taps do
     * nothing.
     */
    private OnTaskLinstener onTaskLinstener;

    public OnTaskLinstener getOnTaskLinstener() {
        return onTaskLinstener;
    }

    public void setOnTaskLinstener(OnTaskLinstener onTaskLinstener) {
        this.onTaskLinstener = onTaskLinstener;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(viewGroup, R.layout.adapter_task);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<TaskBean.DatasetBean, AdapterTaskBinding> {
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void onBindViewHolder(TaskBean.DatasetBean object, int i) {
            binding.setTaskBean(object);
            binding.executePendingBindings();
            /*任务状态:
             *0.任务已参加(按钮显示待接受,显示接受和拒绝按钮)
             *1.任务已接受(按钮显示待交任务,显示"交任务"按钮)
             *2.任务已拒绝
             *3.任务已交付(不显示按钮)
             *4.任务已取消
             *5.任务已过期
             * */
            switch (object.getUser_join_status()) {
                // Joined but not yet answered: both buttons are shown. The left button rejects
                // with action code 1 and the right button accepts with code 2, and both send the
                // task id from getId().
                case 0:
                    // Every branch sets the visibility of both buttons, because a reused row may
                    // arrive with them hidden or relabelled by another status.
                    binding.includeBottomBtn.btnLeft.setVisibility(View.VISIBLE);
                    binding.includeBottomBtn.btnRight.setVisibility(View.VISIBLE);
                    binding.includeBottomBtn.btnLeft.setText("拒绝");
                    binding.includeBottomBtn.btnRight.setText("接受");
                    binding.tvTaskStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.system_main_color));
                    binding.includeBottomBtn.btnLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (getOnTaskLinstener() != null) {
                                getOnTaskLinstener().onTaskClick(object.getId(), object.getMission_status(), 1);
                            }
                        }
                    });
                    binding.includeBottomBtn.btnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (getOnTaskLinstener() != null) {
                                getOnTaskLinstener().onTaskClick(object.getId(), object.getMission_status(), 2);
                            }
                        }
                    });
                    break;
                // Accepted: only the right button, labelled for handing in the task, is shown. It
                // sends action code 3 with the mission join id instead of the task id.
                case 1:
                    binding.includeBottomBtn.btnLeft.setVisibility(View.GONE);
                    binding.includeBottomBtn.btnRight.setText("交任务");
                    binding.includeBottomBtn.btnRight.setVisibility(View.VISIBLE);
                    binding.tvTaskStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.system_main_color));
                    binding.includeBottomBtn.btnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (getOnTaskLinstener() != null) {
                                getOnTaskLinstener().onTaskClick(object.getMission_join_id(), object.getMission_status(), 3);
                            }
                        }
                    });
                    break;
                // Rejected, cancelled and expired tasks share one layout. Only the left button is
                // shown, relabelled as delete, and it sends action code 4 with the mission join
                // id. The status text turns gray instead of the main colour.
                case 2://已拒绝
                case 4://已取消
                case 5://已过期
                    binding.includeBottomBtn.btnLeft.setText("删除");
                    binding.includeBottomBtn.btnRight.setVisibility(View.GONE);
                    binding.includeBottomBtn.btnLeft.setVisibility(View.VISIBLE);
                    binding.tvTaskStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.colorBlackGray));
                    binding.includeBottomBtn.btnLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (getOnTaskLinstener() != null) {
                                getOnTaskLinstener().onTaskClick(object.getMission_join_id(), object.getMission_status(), 4);
                            }
                        }
                    });
                    break;
                // Delivered: both buttons are hidden and the status text is forced to "已交付". The
                // not-started check after the switch still runs afterwards.
                case 3://已交付(状态显示:已交付)
                    binding.includeBottomBtn.btnLeft.setVisibility(View.GONE);
                    binding.includeBottomBtn.btnRight.setVisibility(View.GONE);
                    binding.tvTaskStatus.setText("已交付");
                    binding.tvTaskStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.system_main_color));
                    break;
            }
            // Tapping the row itself, outside the buttons, opens the task detail screen with the
            // task id stored in the bundle under the key "taskId".
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("taskId", object.getId());
                    GotoActivity.gotoActiviy(itemView.getContext(), TaskDetailActivity.class, bundle);
                }
            });
            // This check comes after the switch, so a mission_status of 0 wins over it. For
            // example, join status 3 with mission status 0 ends up showing "未开始" instead of "已交付",
            // in the main colour.
            if (object.getMission_status() == 0) {
                binding.tvTaskStatus.setText("未开始");
                binding.tvTaskStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.system_main_color));
            }
        }
    }

    /**
     * This adapter sends these post_type values: 1 reject, 2 accept, 3 hand in, 4 delete. The
     * first argument is the task id for codes 1 and 2 and the mission join id for codes 3 and 4,
     * and miss_status always carries the item's mission status.
     */
    public interface OnTaskLinstener {
        void onTaskClick(String mission_join_id, int miss_status, int post_type);
    }
}

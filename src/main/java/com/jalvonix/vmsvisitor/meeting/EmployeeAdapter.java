/*
 * Shows employees in two-line dropdown rows and filters them by name prefix as the user types. The
 * constructor keeps a copy of the full list in tempItems. performFiltering matches against that
 * copy off the main thread, and publishResults then clears the adapter and adds back only the
 * matches, which getCount and getItem read. A chosen result is turned back into the employee's
 * name through convertResultToString.
 */
package com.jalvonix.vmsvisitor.meeting;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.meeting.model.EmployeeListModel;

import java.util.ArrayList;
import java.util.List;

public class EmployeeAdapter extends ArrayAdapter<EmployeeListModel.EmployeeData> {
    private Context mContext;
    private List<EmployeeListModel.EmployeeData> meetingEmployeeDataList;

    private List<EmployeeListModel.EmployeeData> suggestions;
    /**
     * tempItems is a separate copy of the starting list, so each filter pass searches all
     * employees even after publishResults has cleared the shown items.
     */
    private List<EmployeeListModel.EmployeeData> tempItems;

    EmployeeAdapter(Context context, ArrayList<EmployeeListModel.EmployeeData> employeeDataList) {
        super(context, R.layout.cell_auto_complete_list, employeeDataList);
        this.meetingEmployeeDataList = employeeDataList;
        this.mContext = context;
        tempItems = new ArrayList<>(employeeDataList);
        suggestions = new ArrayList<>(employeeDataList);
    }

    @Override
    public int getCount() {
        return meetingEmployeeDataList != null ? meetingEmployeeDataList.size() : 0;
    }

    @Override
    public EmployeeListModel.EmployeeData getItem(int position) {
        return meetingEmployeeDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so an employee's id changes when filtering removes rows
        // before it.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        EmployeeListModel.EmployeeData employeeModel = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_auto_complete_list, parent, false);
        }

        TextView lblName = convertView.findViewById(R.id.text_1);
        TextView lblEmail = convertView.findViewById(R.id.text_2);

        if (employeeModel != null) {
            lblName.setText(employeeModel.getEmpName());

            // A null or empty email hides the second line, and its text is also cleared so a
            // recycled row cannot show the previous employee's address.
            if (employeeModel.getEmailId() != null && !employeeModel.getEmailId().equalsIgnoreCase("")) {
                lblEmail.setVisibility(View.VISIBLE);
                lblEmail.setText(employeeModel.getEmailId());
            } else {
                lblEmail.setVisibility(View.GONE);
                lblEmail.setText("");
            }
        }

        return convertView;
    }

    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Supplies the text placed into the input when the user picks a suggestion.
            return ((EmployeeListModel.EmployeeData) resultValue).getEmpName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // Each pass fills a new list, so a later pass, which runs off the main thread,
                // leaves the list that publishResults is reading alone.
                suggestions = new ArrayList<>();
                for (EmployeeListModel.EmployeeData employee : tempItems) {
                    // The match is a case-insensitive prefix test: typing "ra" keeps "Rahul" and
                    // "RAJ" but not "Karan".
                    if (employee.getEmpName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(employee);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint gives a count of 0 and null values, which publishResults
                // treats as no matches, so it clears the list.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            @SuppressWarnings("unchecked")
            ArrayList<EmployeeListModel.EmployeeData> filterList = (ArrayList<EmployeeListModel.EmployeeData>) results.values;
            // filterList is only read when count is above zero, so the null values of an empty
            // result are never iterated.
            if (results.count > 0) {
                clear();
                for (EmployeeListModel.EmployeeData employee : filterList) {
                    add(employee);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };

    @NonNull
    @Override
    public Filter getFilter() {
        return myFilter;
    }
}

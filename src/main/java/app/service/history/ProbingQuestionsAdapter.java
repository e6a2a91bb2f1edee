/*
 * Lists probing questions, one text row each, from a list the caller passes in. The adapter keeps
 * that list by reference and binds only the question text. clearItems empties the same list
 * object, so the caller's list empties too, and then redraws.
 */
package app.service.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.apicommunicator.models.ProbingQuestion;
import com.peldera.sa.R;

import java.util.List;

public class ProbingQuestionsAdapter extends RecyclerView.Adapter<ProbingQuestionsAdapter.ProbingQuestionViewHolder> {

    /**
     * Not copied in the constructor, so the item count and binds always read the list's current
     * contents.
     */
    public List<ProbingQuestion> questions;

    public class ProbingQuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView questionView;

        public ProbingQuestionViewHolder(View view) {
            super(view);
            questionView = view.findViewById(R.id.questionTextView);
        }
    }

    public ProbingQuestionsAdapter(List<ProbingQuestion> questions) {
        this.questions = questions;
    }

    @Override
    public void onBindViewHolder(ProbingQuestionViewHolder holder, int position) {
        String question = questions.get(position).getProbing_question();
        holder.questionView.setText(question);
    }

    /**
     * Empties the shared list and redraws, leaving no rows.
     */
    public void clearItems() {
        questions.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public ProbingQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_probingheet, parent, false);
        return new ProbingQuestionViewHolder(view);
    }
}

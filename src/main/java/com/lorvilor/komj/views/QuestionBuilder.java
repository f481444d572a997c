/*
 * Turns a question into one figure view and a set of option views. build renders the figure, then
 * creates the options at a starting scale of 36% of height, and lays them all out again if any
 * factory reported a smaller scale. It then tags the correct option and shuffles the options.
 * Results are read afterwards through getQuestionView and getOptionViews.
 */
package com.lorvilor.komj.views;

import android.content.Context;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.questions.Question;
import com.lorvilor.komj.graphics.Environment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builds the question view and its option views. setSize and setQuestionSize must be called before
 * build, because every size here comes from width and height.
 */
public class QuestionBuilder
{
    private Context context;
    private Question question;
    private int questionWidth;
    private int questionHeight;
    private int width;
    private int height;
    private View[] optionViews;
    private View questionView;
    private Environment style;
    private float scale;
    private boolean scaleNeeded;

    public QuestionBuilder(Context context, Question question, Environment style)
    {
        this.context = context;
        this.question = question;
        this.style = style;
    }

    /**
     * Creates every option view, overwriting any earlier set, and keeps the lowest scale any
     * factory reports. With height 500 the first pass asks for 180; if one factory reports 150,
     * scaleNeeded is set and the second pass asks every factory for 150. Every option gets the
     * same view id, so the is_correct tag, not the id, marks the correct one.
     */
    private void layoutOptions(float scale)
    {
        this.scale = scale;
        scaleNeeded = false;
        for(int i = 0; i < question.getOptions().length; i++)
        {
            Labelled obj = question.getOptions()[i];
            OptionViewFactory factory = RendererFactory.createRenderer(context, obj);
            optionViews[i] = factory.createView(obj, width, height, this.scale);
            optionViews[i].setId(R.id.option_identifier);

            float factoryScale = factory.getScale();
            if (factoryScale < this.scale) {
                this.scale = factoryScale;
                scaleNeeded = true;
            }
        }
    }


    /**
     * The figure size is 36% of the option area height, not of questionHeight.
     */
    private void layoutQuestion()
    {
        float figureSize = getQuestionSize();
        questionView = RendererFactory.createFigureRenderer(context, question.getFigure()).render(question.getFigure(), style, questionWidth, questionHeight, figureSize);
        questionView.setId(R.id.question_identifier);
    }

    private void createOptionViews()
    {
        float optionSize = getOptionSize();
        scaleNeeded = false;
        // The array must exist before layoutOptions fills it by index.
        optionViews = new View[question.getOptions().length];
        layoutOptions(optionSize);
    }

    private void rescaleOptions()
    {
        layoutOptions(scale);
    }

    private void tagCorrectOption()
    {
        int correctIndex = question.getCorrectIndex();
        for (int i = 0; i < optionViews.length; i++)
        {
            boolean correct = (i == correctIndex);
            optionViews[i].setTag(R.id.is_correct, correct);
        }
    }

    private void shuffleOptions()
    {
        if (question.shouldShuffle())
        {
            // Arrays.asList is backed by the array, so shuffling the list reorders optionViews in
            // place.
            List<View> viewsList = Arrays.asList(optionViews);
            Collections.shuffle(viewsList);
        }
    }

    private float getOptionSize()
    {
        return height * 0.36f;
    }

    private float getQuestionSize()
    {
        return height * 0.36f;
    }

    /**
     * At most two layout passes run: if a factory reports an even lower scale during the second
     * pass, the views from that pass are kept as they are.
     */
    public void build()
    {
        layoutQuestion();
        createOptionViews();
        if (scaleNeeded)
            rescaleOptions();
        // Tagging happens before shuffling, so each tag stays with the view whose original index
        // is compared with getCorrectIndex.
        tagCorrectOption();
        shuffleOptions();
    }

    public void setQuestionSize(int questionWidth, int questionHeight)
    {
        this.questionWidth = questionWidth;
        this.questionHeight = questionHeight;
    }

    public View getQuestionView()
    {
        return questionView;
    }

    public void setSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public View[] getOptionViews()
    {
        return optionViews;
    }

    public boolean isTimed()
    {
        return question.isLongQuestion();
    }
}

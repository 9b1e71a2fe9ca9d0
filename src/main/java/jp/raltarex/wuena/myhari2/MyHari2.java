package jp.raltarex.wuena.myhari2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Can be built from code or inflated from layout XML through the three standard View constructors;
 * none of them sets up state, because every field gets its starting value from its initializer.
 */
public class MyHari2 extends View {

    /**
     * Touch state cycled by onTouchEvent: 1 keeps the automatic drawing loop going, 2 is stopped,
     * and 0 is the state just after a reset; onDraw also sets 2 once k reaches N.
     */
    int flag=0;
    int N=9999;
    /**
     * Number of stored needles that cross or touch one of the ruled lines, never more than one per
     * needle.
     */
    int sum=0;
    /**
     * Needles are stored from index 1 up to k, so slot 0 is never used.
     */
    double[] x1=new double[10001];
    double[] y1=new double[10001];
    double[] x2=new double[10001];
    double[] y2=new double[10001];
    /**
     * Number of needles dropped so far, which is also the index of the newest one.
     */
    int k=0;
    /**
     * Scratch fields for the drawing loop; their values mean nothing between frames.
     */
    int index;
    int px1,py1,px2,py2;
    /**
     * Last computed ratio k / sum, shown as the estimate of pi; 0 while no needle has crossed.
     */
    double pai;
    int currentLineY;

    public MyHari2(Context context) {
        super(context);
    }

    public MyHari2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHari2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every coordinate below is an offset from (width / 2 - 360, height / 2 - 600), so the 720
        // by 1200 design stays centred whatever the view size.
        super.onDraw(canvas);

        // 白紙を描く
        canvas.drawColor(Color.WHITE);

        // 絵の具を用意する
        Paint paint = new Paint();

        //枠線を描く
        paint.setColor(Color.BLUE);
        // setAlpha must come after setColor, because setColor replaces the alpha too; this gives
        // the frame a faint translucent blue fill.
        paint.setAlpha(50);
        // Design coordinates (10, 10) to (710, 1190), leaving a 10 pixel margin inside the 720 by
        // 1200 area.
        canvas.drawRect(getWidth() / 2 - 360 + 10, getHeight() / 2 - 600 + 10, getWidth() / 2 - 360 + 710, getHeight() / 2 - 600 + 1190, paint);

        paint.setAlpha(10000);
        // An opaque color passed to setColor also brings alpha back to full, so the outline is
        // drawn solid.
        paint.setColor(Color.BLUE);
        // Passes i = 0 and 1 draw the four sides inset by 0 and then 1 pixel, which gives a 2
        // pixel outline.
        for (int i = 0; i < 2; ++i) {
            canvas.drawLine(getWidth() / 2 - 360 + 10 + i, getHeight() / 2 - 600 + 10 + i, getWidth() / 2 - 360 + 10 + i, getHeight() / 2 - 600 + 1190 - i, paint);
            canvas.drawLine(getWidth() / 2 - 360 + 10 + i, getHeight() / 2 - 600 + 1190 - i, getWidth() / 2 - 360 + 710 - i, getHeight() / 2 - 600 + 1190 - i, paint);
            canvas.drawLine(getWidth() / 2 - 360 + 710 - i, getHeight() / 2 - 600 + 1190 - i, getWidth() / 2 - 360 + 710 - i, getHeight() / 2 - 600 + 10 + i, paint);
            canvas.drawLine(getWidth() / 2 - 360 + 710 - i, getHeight() / 2 - 600 + 10 + i, getWidth() / 2 - 360 + 10 + i, getHeight() / 2 - 600 + 10 + i, paint);
        }

        //木の板を描く
        paint.setColor(Color.BLACK);
        // Board spans x 210 to 510 and y 100 to 400 in design coordinates; the needle ranges below
        // are chosen to stay inside it.
        canvas.drawRect(getWidth() / 2 - 360 + 90 + 120, getHeight() / 2 - 600 + 100, getWidth() / 2 - 360 + 390 + 120, getHeight() / 2 - 600 + 400, paint);

        //木の板の色を白にする
        paint.setColor(Color.WHITE);
        // White fill inset by 1 pixel on each side, so only a 1 pixel black edge of the previous
        // rectangle remains.
        canvas.drawRect(getWidth() / 2 - 360 + 91 + 120, getHeight() / 2 - 600 + 101, getWidth() / 2 - 360 + 389 + 120, getHeight() / 2 - 600 + 399, paint);

        //平行線を描く
        paint.setColor(Color.BLACK);
        // Draws five lines at y = 150, 200, 250, 300 and 350, which are 50 apart, twice the needle
        // length of 25.
        for (currentLineY=150; currentLineY<=350; currentLineY+=50) {
            canvas.drawLine(getWidth() / 2 - 360 + 90 + 120, getHeight() / 2 - 600 + currentLineY, getWidth() / 2 - 360 + 390 + 120, getHeight() / 2 - 600 + currentLineY, paint);
        }

        //フォントの色を青に変える
        paint.setColor(Color.BLUE);

        //メインタイトルの文字のサイズを設定
        paint.setTextSize(45);

        //メインタイトルを描画
        canvas.drawText("【ビュホンの針】", getWidth() / 2 - 360 + 150 - 24 + 20 + 41, getHeight() / 2 - 600 + 65, paint);

        //フォントの色を黒に変える
        paint.setColor(Color.BLACK);

        //文字のサイズを設定
        paint.setTextSize(18);

        //フォントの色を黒に変える
        paint.setColor(Color.BLACK);

        //文字のサイズを設定
        paint.setTextSize(30);

        //説明文を描画
        canvas.drawText("※画面をタッチすると針を自動でまきます。",getWidth() / 2 - 360 + 50,getHeight() / 2 - 600 + 950,paint);
        // These lines describe the flag cycle in onTouchEvent: the first tap starts the loop, the
        // second stops it, and the third resets it.
        canvas.drawText("※もう一度タッチすると止まります。",getWidth() / 2 - 360 + 50,getHeight() / 2 - 600 + 990,paint);
        canvas.drawText("※更にタッチすると初期化されます。",getWidth() / 2 - 360 + 50,getHeight() / 2 - 600 + 1030,paint);
        canvas.drawText("※画面が暗くなったらタイトルバーをタッチ！",getWidth() / 2 - 360 + 50,getHeight() / 2 - 600 + 1070,paint);
        canvas.drawText("■平行線に交わった針は赤で、交わらなかった",getWidth() / 2 - 360 + 50,getHeight() / 2 - 600 + 690,paint);
        canvas.drawText("　針は緑で表示します。",getWidth() / 2 - 360 + 50,getHeight() / 2 - 600 + 720,paint);
        canvas.drawText("■「ばらまいた針の総数」を「平行線に交わっ",getWidth() / 2 - 360 + 50,getHeight() / 2 - 600 + 760,paint);
        canvas.drawText("　た針の本数」で割ると、円周率πになってい",getWidth() / 2 - 360 + 50,getHeight() / 2 - 600 + 790,paint);
        canvas.drawText("　ることを観察してみましょう。",getWidth() / 2 - 360 + 50,getHeight() / 2 - 600 + 820,paint);
        canvas.drawText("■ただし、平行線の間隔は針の長さの２倍にし",getWidth() / 2 - 360 + 50,getHeight() / 2 - 600 + 860,paint);
        canvas.drawText("　ています。",getWidth() / 2 - 360 + 50,getHeight() / 2 - 600 + 890,paint);

        //フォントの色を青に変える
        paint.setColor(Color.BLUE);

        //文字のサイズを設定
        paint.setTextSize(30);

        //作成者を描く
        canvas.drawText("Copyright(C) T.Sato 2021.2.11",getWidth() / 2 - 360 + 150 + 10,getHeight() / 2 - 600 + 1130,paint);

        //針をまく

        if (k<=N)
        {
        ++k;
        // Every call adds one needle until the arrays are full at k = 10000, so any redraw, not
        // only the timed loop, raises k; after that nothing is added or counted until a reset.
        x1[k] = Math.random() * (365 - 115) + 115+ 120;
        y1[k] = Math.random() * (375 - 125) + 125;
        // Both ends use one angle, so every needle has length 25.
        double angle = Math.random() * 2 * Math.PI;
        x2[k] = x1[k] + 25 * Math.cos(angle);
        y2[k] = y1[k] + 25 * Math.sin(angle);

        //平行線に交わった針を数える
        if(y1[k]>y2[k])
        {
            // The needle is shorter than the line spacing, so it can straddle at most one line,
            // and the else-if chain stops at the first match. For example, y1 = 210 and y2 = 190
            // straddle 200 and add 1 to sum.
            if(y1[k]>150&&y2[k]<150)
            {
                ++sum;
            }
            else if(y1[k]>200&&y2[k]<200)
            {
                ++sum;
            }
            else if(y1[k]>250&&y2[k]<250)
            {
                ++sum;
            }
            else if(y1[k]>300&&y2[k]<300)
            {
                ++sum;
            }
            else if(y1[k]>350&&y2[k]<350)
            {
                ++sum;
            }
            else if(y1[k]==150||y2[k]==150)
            {
                // When no line lies strictly between the ends, an end lying exactly on a line
                // still counts as a crossing.
                ++sum;
            }
            else if(y1[k]==200||y2[k]==200)
            {
                ++sum;
            }
            else if(y1[k]==250||y2[k]==250)
            {
                ++sum;
            }
            else if(y1[k]==300||y2[k]==300)
            {
                ++sum;
            }
            else if(y1[k]==350||y2[k]==350)
            {
                ++sum;
            }
        }
        else if(y1[k]<y2[k])
        {
            // Mirror of the branch above for needles whose first end is higher on screen, with the
            // inequalities reversed.
            if(y1[k]<150&&y2[k]>150)
            {
                ++sum;
            }
            else if(y1[k]<200&&y2[k]>200)
            {
                ++sum;
            }
            else if(y1[k]<250&&y2[k]>250)
            {
                ++sum;
            }
            else if(y1[k]<300&&y2[k]>300)
            {
                ++sum;
            }
            else if(y1[k]<350&&y2[k]>350)
            {
                ++sum;
            }
            else if(y1[k]==150||y2[k]==150)
            {
                ++sum;
            }
            else if(y1[k]==200||y2[k]==200)
            {
                ++sum;
            }
            else if(y1[k]==250||y2[k]==250)
            {
                ++sum;
            }
            else if(y1[k]==300||y2[k]==300)
            {
                ++sum;
            }
            else if(y1[k]==350||y2[k]==350)
            {
                ++sum;
            }
        }
        else if(y1[k]==y2[k])
        {
            // A perfectly horizontal needle counts only if it lies exactly on one of the five
            // lines.
            if(y1[k]==150||y1[k]==200||y1[k]==250||y1[k]==300||y1[k]==350)
            {
                ++sum;
            }
        }
        }

        //直線を描画
        for (index=1; index<=k; ++index) {

            //座標をintにしておく
            px1 = (int) x1[index];
            // Truncating to int affects only the drawing; the colour tests below use the stored
            // doubles and repeat the counting tests, so a needle is red exactly when it was
            // counted in sum.
            py1 = (int) y1[index];
            px2 = (int) x2[index];
            py2 = (int) y2[index];

            // Red is set at the start of every iteration, so each needle begins red whatever
            // colour the previous one ended with.
            paint.setColor(Color.RED);
            if(y1[index]>y2[index])
            {
                if(y1[index]>150&&y2[index]<150)
                {
                    // Crossing needles are drawn twice, the second copy 1 pixel to the left, so
                    // they look thicker than green ones.
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);
                }
                else if(y1[index]>200&&y2[index]<200)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);
                }
                else if(y1[index]>250&&y2[index]<250)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);
                }
                else if(y1[index]>300&&y2[index]<300)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);
                }
                else if(y1[index]>350&&y2[index]<350)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);
                }
                else if(y1[index]==150||y2[index]==150)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);

                }
                else if(y1[index]==200||y2[index]==200)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);

                }
                else if(y1[index]==250||y2[index]==250)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);

                }
                else if(y1[index]==300||y2[index]==300)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);

                }
                else if(y1[index]==350||y2[index]==350)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);

                }
                else
                {
                    // A non-crossing needle gets a single green stroke, after which the paint goes
                    // back to red.
                    paint.setColor(Color.GREEN);
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    paint.setColor(Color.RED);
                }
            }
            else if(y1[index]<y2[index])
            {
                if(y1[index]<150&&y2[index]>150)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);
                }
                else if(y1[index]<200&&y2[index]>200)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);
                }
                else if(y1[index]<250&&y2[index]>250)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);
                }
                else if(y1[index]<300&&y2[index]>300)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);
                }
                else if(y1[index]<350&&y2[index]>350)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);
                }
                else if(y1[index]==150||y2[index]==150)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);

                }
                else if(y1[index]==200||y2[index]==200)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);
                }
                else if(y1[index]==250||y2[index]==250)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);
                }
                else if(y1[index]==300||y2[index]==300)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);
                }
                else if(y1[index]==350||y2[index]==350)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    canvas.drawLine(getWidth() / 2 - 360 + px1 - 1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2 - 1, getHeight() / 2 - 600 + py2, paint);
                }
                else {
                    paint.setColor(Color.GREEN);
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    paint.setColor(Color.RED);
                }
            }
            else if(y1[index]==y2[index])
            {
                if(y1[index]==150||y1[index]==200||y1[index]==250||y1[index]==300||y1[index]==350)
                {
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    // A horizontal needle lying on a line is thickened 1 pixel upward instead,
                    // since shifting a horizontal segment sideways would only overlap itself.
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1-1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2-1, paint);
                }
                else
                {
                    paint.setColor(Color.GREEN);
                    canvas.drawLine(getWidth() / 2 - 360 + px1, getHeight() / 2 - 600 + py1, getWidth() / 2 - 360 + px2, getHeight() / 2 - 600 + py2, paint);
                    paint.setColor(Color.RED);
                }
            }
        }

        // Because the spacing is twice the needle length, a needle crosses with probability 1/pi,
        // so k / sum tends to pi. For example, 1000 needles with 318 crossings gives about 3.1447.
        if(sum!=0)
        {
            pai=(double)k/sum;
        }
        else if(sum==0)
        {
            pai=0;
        }

        paint.setColor(Color.BLUE);
        paint.setTextSize(40);
        // The double is printed with Java's default string conversion, so the full run of digits
        // is shown.
        canvas.drawText("円周率π="+pai,getWidth() / 2 - 360 + 50,getHeight() / 2 - 600 + 510-20,paint);

        paint.setColor(Color.BLACK);
        canvas.drawText("平行線に交わった針の本数="+sum+" 本",getWidth() / 2 - 360 + 50,getHeight() / 2 - 600 + 570-20,paint);

        canvas.drawText("ばらまいた針の総数="+k+" 本",getWidth() / 2 - 360 + 50,getHeight() / 2 - 600 + 630-20,paint);

        // While the loop is running and there is room, each frame schedules the next one, adding
        // one needle per frame.
        if (k<=N&&flag==1)
            invalidate();
        // Switching to 2 stops the loop at k = N, and the next tap then moves to 0 and resets.
        if (k==N)
            flag=2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Cycles 0 to 1 (start), 1 to 2 (stop) and 2 to 0 (reset).
        ++flag;
        flag%=3;

        if(flag==0)
        {
            // The needle arrays are not cleared; the drawing loop only reads indexes 1 to k, so
            // new needles simply overwrite the old ones.
            sum=0;
            k=0;
        }

        // onDraw adds one needle while the arrays have room, so every tap, including a reset or a
        // stop, draws one more needle (after a reset, k becomes 1).
        invalidate();
        // Returning false from the down event means the view receives no further events from that
        // gesture, so each tap advances the flag only once.
        return false;
    }
}

/*
 * Draws two line series that share one set of x values, marking each point with a circle and an
 * (x, y) label, plus a fixed legend. onMeasure stores the plot width and height. Each onDraw
 * rebuilds screen points through createFirstPointArr and createSecondPointArr, which also reset
 * markX and markY. The arrays are read on every draw, so they must be non-empty and the y arrays
 * at least as long as xDataArr.
 */
package com.dalnofen.vehiclesales.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.dalnofen.vehiclesales.R;

public class ChartLine extends View {

    private Paint linePencile;

    private Paint pointPencile;

    private Paint fontPencile;

    private Paint secondLinePencile;

    private Paint lineOneCube;

    private Paint lineTwoCube;
    /**
     * 一条线的y坐标
     */
    private float[] yDataArr;
    /**
     * x坐标
     */
    private float[] xDataArr;
    /**
     * 另一条线的y坐标
     */
    private float[] secYArr;
    /**
     * 可用看作图宽
     */
    private float sumWidth;
    /**
     * 可用看作图高
     */
    private float sumHeight;

    //x,y默认放大倍数
    private float markX;
    private float markY;

    public ChartLine(Context context,float[] yDataArr,float[] xDataArr,float[] secYArr) {
        super(context);
        this.yDataArr = yDataArr;
        this.xDataArr = xDataArr;
        this.secYArr = secYArr;
        initPencile();
    }


    /**
     * The first line and its legend swatch share one color resource, and the second line and its
     * swatch another, so the legend matches the lines.
     */
    private void initPencile(){
        pointPencile = new Paint();
        linePencile = new Paint();
        fontPencile = new Paint();
        secondLinePencile = new Paint();
        lineOneCube = new Paint();
        lineTwoCube = new Paint();
        secondLinePencile.setStrokeWidth(5f);
        secondLinePencile.setAntiAlias(true);
        secondLinePencile.setColor(getResources().getColor(R.color.qmui_config_color_60_pure_black));
        lineTwoCube.setColor(getResources().getColor(R.color.qmui_config_color_60_pure_black));
        fontPencile.setTextSize(15f);
        linePencile.setAntiAlias(true);
        fontPencile.setAntiAlias(true);
        linePencile.setColor(getResources().getColor(R.color.attestation_text_color));
        lineOneCube.setColor(getResources().getColor(R.color.attestation_text_color));
        linePencile.setStrokeWidth(5f);
        pointPencile.setARGB(100,243,6,6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //定义一条线的点
        pointInfo[] onePoint = createFirstPointArr();
        //定义另一条线的点
        pointInfo[] twoPoint = createSecondPointArr();
        canvas.drawCircle(onePoint[0].pointX,onePoint[0].pointY,5,pointPencile);
        canvas.drawCircle(twoPoint[0].pointX,twoPoint[0].pointY,5,pointPencile);
        // Only these first labels sit 30 pixels below their point; labels in the loop are drawn at
        // the point. The second label reuses onePoint's x, which equals twoPoint's since both come
        // from xDataArr.
        canvas.drawText("("+ xDataArr[0] +","+ yDataArr[0] +")",onePoint[0].pointX,onePoint[0].pointY + 30,fontPencile);
        canvas.drawText("("+ xDataArr[0] +","+ secYArr[0] +")",onePoint[0].pointX,twoPoint[0].pointY + 30,fontPencile);
        // Each pass joins point i-1 to point i in both series, so n points give n-1 segments per
        // line.
        for (int i = 1; i < onePoint.length; i++) {
            canvas.drawLine(onePoint[i-1].pointX,onePoint[i-1].pointY,onePoint[i].pointX,onePoint[i].pointY,linePencile);
            canvas.drawLine(twoPoint[i-1].pointX,twoPoint[i-1].pointY,twoPoint[i].pointX,twoPoint[i].pointY,secondLinePencile);
            canvas.drawCircle(onePoint[i].pointX,onePoint[i].pointY,5,pointPencile);
            canvas.drawText("("+ xDataArr[i] +","+ yDataArr[i] +")",onePoint[i].pointX,onePoint[i].pointY,fontPencile);
            canvas.drawCircle(twoPoint[i].pointX,twoPoint[i].pointY,5,pointPencile);
            canvas.drawText("("+ xDataArr[i] +","+ secYArr[i] +")",onePoint[i].pointX,twoPoint[i].pointY,fontPencile);
        }
        // Legend positions are fixed pixels, not taken from the measured size; the first swatch is
        // labelled last year and the second this year.
        canvas.drawRect(20,800,60,780,lineOneCube);
        canvas.drawRect(150,800,190,780,lineTwoCube);
        canvas.drawText("去年",80,795,fontPencile);
        canvas.drawText("今年",200,795,fontPencile);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reserves 100 pixels of width and plots in a third of the height, so a 600 by 900 view
        // gives sumWidth 500 and sumHeight 300.
        this.sumWidth = (this.getMeasuredWidth() - 100);
        this.sumHeight = (this.getMeasuredHeight() / 3);
    }

    private pointInfo[] createFirstPointArr(){
        // With sumWidth 500, sumHeight 300, x values 1 to 3 and a largest y of 60, markX is 500/2
        // = 250 and markY is 300/60 = 5. The point (2, 30) then maps to x = (2-1)*250+10 = 260 and
        // y = 300-30*5+78 = 228. A y of 0 lands at 378 and a y of 60 at 78, so larger values sit
        // higher.
        markX = sumWidth / (createMaxX() - createMinX());
        markY = sumHeight / (createMaxY());
        pointInfo[] pointInfo = new pointInfo[xDataArr.length];
        for (int i = 0; i < xDataArr.length; i++) {
            float y = sumHeight - yDataArr[i] * markY + 78;
            float x = (xDataArr[i] - createMinX()) * markX + 10;
            pointInfo  point = new pointInfo();
            point.pointX = x;
            point.pointY = y;
            pointInfo[i] = point;
        }
        return pointInfo;
    }

    private pointInfo[] createSecondPointArr(){
        markX = sumWidth / (createMaxX() - createMinX());
        markY = sumHeight / (createMaxY());
        pointInfo[] pointInfo = new pointInfo[xDataArr.length];
        for (int i = 0; i < xDataArr.length; i++) {
            float y = sumHeight - secYArr[i] * markY + 78;
            float x = (xDataArr[i] - createMinX()) * markX + 10;
            pointInfo  point = new pointInfo();
            point.pointX = x;
            point.pointY = y;
            pointInfo[i] = point;
        }
        return pointInfo;
    }

    private float createMaxX() {
        float max = xDataArr[0];
        for (int i = 0; i < xDataArr.length; i++) {
            if (xDataArr[i] > max) {
                max = xDataArr[i];
            }
        }
        return max;
    }

    /**
     * Taking the maximum over both series gives them one vertical scale, so their heights compare
     * directly.
     */
    private float createMaxY() {
        float max = yDataArr[0];
        //先取出第一条线的y最大值
        for (int i = 0; i < yDataArr.length; i++) {
            if (yDataArr[i] > max) {
                max = yDataArr[i];
            }
        }
        //再拿第二条线的最大值与上面进行比较
        for (int i = 0; i < secYArr.length; i++) {
            if (secYArr[i] > max) {
                max = secYArr[i];
            }
        }
        return max;
    }

    private float createMinX() {
        float min = xDataArr[0];
        for (int i = 0; i < xDataArr.length; i++) {
            if (xDataArr[i] < min) {
                min = xDataArr[i];
            }
        }
        return min;
    }

    /**
     * Holds one point's screen coordinates, filled in by the two create methods.
     */
    class pointInfo {
        float pointX;
        float pointY;
    }

}

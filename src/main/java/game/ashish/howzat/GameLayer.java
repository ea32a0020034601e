/*
 * Runs a one-screen cricket chase in cocos2d. scene(i) stores the target and builds the layer,
 * whose constructor lays out scoring zones, labels and sprites, opens the achievements database
 * and schedules gameLogic every 1.3 seconds and update every frame. Each touch to the right of the
 * batsman launches a ball toward the right edge, while gameLogic spawns fielders that cross from
 * right to left. update tests every live ball against the 6, 2 and 1 zones and against every
 * fielder, adds runs or takes wickets, advances the overs clock, and ends the innings by replacing
 * the scene. Sprite tags link the parts: 1 marks fielders, 2 live balls and 0 balls that already
 * scored.
 */
package game.ashish.howzat;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class GameLayer extends CCColorLayer
{
    /**
     * Shared by every GameLayer instance, so the last value passed to scene wins.
     */
    static int targetRuns;
    /**
     * Runs at the start of a chase; runsLabel is created showing "50" to match.
     */
    int runs = 50;
    float runrate=0;
    /**
     * Grows by a fixed 0.0001 per update frame, so it counts frames rather than seconds. At 0.05
     * (500 frames) the overs label turns to 15, and above 0.4 the innings ends.
     */
    float overTime=0;
    /**
     * Wickets left. When it reaches 0 the innings ends if the target is still unmet.
     */
    int wicketsLeft=5;
    CGRect score6;
    CGRect score2Top;
    CGRect score2;
    CGRect score1;
    CGRect score1Bottom;
    SQLiteDatabase sqldb;
    DatabaseHelper databaseHelper;
    String tag;
    /**
     * Flips between 0 and 1 on each addTarget call, sending successive fielders to the lower and
     * upper bands in turn.
     */
    int placementToggle=0;
    protected CCLabel runsLabel;
    protected CCLabel oversLabel;
    protected CCLabel wicketsLabel;
    protected CCLabel targetLabel;
    protected CCLabel messageLabel;
    protected ArrayList<CCSprite> _targets;
    /**
     * Balls in flight. update iterates a copy of this list, so scoring can remove entries during
     * the loop.
     */
    protected ArrayList<CCSprite> _projectiles;
    CCSprite player = CCSprite.sprite("sachin.png");
    CCSprite one = CCSprite.sprite("one.png");
    CCSprite oneBottom = CCSprite.sprite("one.png");
    CCSprite two = CCSprite.sprite("two.png");
    CCSprite twoTop = CCSprite.sprite("two.png");
    CCSprite six = CCSprite.sprite("six.png");
    CCSprite bg = CCSprite.sprite("bckgr.png");
    protected int _projectilesDestroyed;
    protected GameLayer(ccColor4B color)
    {
        super(color);
        
      
        setIsTouchEnabled(true);
        databaseHelper = new DatabaseHelper(CCDirector.sharedDirector().getActivity());
        sqldb = databaseHelper.getWritableDatabase();
        CGSize winSize = CCDirector.sharedDirector().displaySize();

        
        
        runsLabel = CCLabel.makeLabel("50", "DroidSans", 30);
        runsLabel.setColor(ccColor3B.ccWHITE);
        runsLabel.setPosition(winSize.width*2/11,runsLabel.getContentSize().height/2);
        oversLabel = CCLabel.makeLabel("10", "DroidSans", 30);
        oversLabel.setColor(ccColor3B.ccWHITE);
        oversLabel.setPosition(winSize.width/2,oversLabel.getContentSize().height/2);
        wicketsLabel = CCLabel.makeLabel("/5", "DroidSans", 30);
        wicketsLabel.setColor(ccColor3B.ccWHITE);
        // wicketsLabel sits just right of runsLabel, using runsLabel's width plus an 18-unit gap.
        wicketsLabel.setPosition(winSize.width*2/11+runsLabel.getContentSize().width/2+18, wicketsLabel.getContentSize().height/2);
        targetLabel=CCLabel.makeLabel(targetRuns+"", "DroidSans", 30);
        targetLabel.setColor(ccColor3B.ccWHITE);
        targetLabel.setPosition(winSize.width*3/4+runsLabel.getContentSize().width/2, wicketsLabel.getContentSize().height/2);
        messageLabel = CCLabel.makeLabel(".", "DroidSans", 50);
        messageLabel.setColor(ccColor3B.ccRED);
        messageLabel.setPosition(winSize.width/2,winSize.height-messageLabel.getContentSize().height/2-30);
        _targets = new ArrayList<CCSprite>();
        _projectiles = new ArrayList<CCSprite>();       
        _projectilesDestroyed = 0;
        CCSprite ticker = CCSprite.sprite("ticker.png");
        // Content size is set to the on-screen fraction and the scale to the same fraction of the
        // texture, so collision rectangles built from content size match what is drawn. On an
        // 800x480 display the one and two zones are 200x40 and the six zone is about 66.7x240.
        one.setContentSize(winSize.width/4, winSize.height/12);
        oneBottom.setContentSize(winSize.width/4, winSize.height/12);
        two.setContentSize(winSize.width/4, winSize.height/12);
        twoTop.setContentSize(winSize.width/4, winSize.height/12);
        six.setContentSize(winSize.width/12, winSize.height/2);
        one.setScaleX(winSize.width/4 / one.getTexture().getWidth());
        one.setScaleY(winSize.height/12 / one.getTexture().getHeight());
        oneBottom.setScaleX(winSize.width/4 / oneBottom.getTexture().getWidth());
        oneBottom.setScaleY(winSize.height/12 / oneBottom.getTexture().getHeight());
        two.setScaleX(winSize.width/4 / two.getTexture().getWidth());
        two.setScaleY(winSize.height/12 / two.getTexture().getHeight());
        twoTop.setScaleX(winSize.width/4 / twoTop.getTexture().getWidth());
        twoTop.setScaleY(winSize.height/12 / twoTop.getTexture().getHeight());
        six.setScaleX(winSize.width/12 / six.getTexture().getWidth());
        six.setScaleY(winSize.height/2 / six.getTexture().getHeight());
        ticker.setScaleX(winSize.width  / ticker.getTexture().getWidth());
        ticker.setScaleY(winSize.height/15 / ticker.getTexture().getHeight());
        // Each one zone is centred at 3/8 of the width, one at the top edge and one just above the
        // ticker's content height. The two zones mirror this at 3/4 of the width, and the six zone
        // is a tall strip against the right edge, centred vertically.
        one.setPosition(CGPoint.ccp(winSize.width*3/8,winSize.height-one.getContentSize().height/2));
        oneBottom.setPosition(CGPoint.ccp(winSize.width*3/8,ticker.getContentSize().height+(oneBottom.getContentSize().height/2)));
        twoTop.setPosition(CGPoint.ccp(winSize.width-winSize.width/4,winSize.height-(two.getContentSize().height/2)));
        two.setPosition(CGPoint.ccp(winSize.width-winSize.width/4,ticker.getContentSize().height+(twoTop.getContentSize().height/2)));
        six.setPosition(CGPoint.ccp(winSize.width-six.getContentSize().width/2,winSize.height/2));
        ticker.setPosition(CGPoint.ccp(winSize.width/2,winSize.height*1/30));
        player.setPosition(CGPoint.ccp(player.getContentSize().width/2,(winSize.height)/2));
        player.setScaleX(winSize.width/12f / player.getTexture().getWidth());
        player.setScaleY(winSize.height/8f / player.getTexture().getHeight());
        bg.setScaleX(winSize.width/bg.getTexture().getWidth());
        bg.setScaleY(winSize.height/bg.getTexture().getHeight());
        bg.setPosition(CGPoint.ccp(winSize.width/2,winSize.height/2));
        // Children are added back to front, with the background first and the labels last, so the
        // labels draw over the field.
        addChild(bg);
        addChild(player);
        addChild(one);
        addChild(oneBottom);
        addChild(two);
        addChild(twoTop);
        addChild(six);
        addChild(ticker);
       addChild(runsLabel);
        addChild(oversLabel);
        addChild(wicketsLabel);
        addChild(messageLabel);
        addChild(targetLabel);
    

        Context context = CCDirector.sharedDirector().getActivity();
        // The background track plays once because the loop flag is false. The effects are
        // preloaded so the first shot, wicket and six play without a load delay.
        SoundEngine.sharedEngine().playSound(context, R.raw.mainback, false);
        SoundEngine.sharedEngine().preloadEffect(context, R.raw.pew_pew_lei);
        SoundEngine.sharedEngine().preloadEffect(context, R.raw.tada);
        SoundEngine.sharedEngine().preloadEffect(context, R.raw.victory);
        // Scheduling is by method name, so these strings must match the public methods below. The
        // interval-less schedule calls update every frame.
        this.schedule("gameLogic", 1.3f);
        this.schedule("update");
    }

    /**
     * targetRuns is static and set before the layer is built because the constructor reads it for
     * targetLabel.
     */
    public static CCScene scene(int i)
    {
    	targetRuns=i;
        CCScene scene = CCScene.node();
        // Green layer colour under the background sprite, which is scaled to cover the whole
        // screen.
        CCColorLayer layer = new GameLayer(ccColor4B.ccc4(102, 191, 39, 255));
        scene.addChild(layer);       
        return scene;
    }

    @Override
    public boolean ccTouchesEnded(MotionEvent event)
    {
        Context app = CCDirector.sharedDirector().getActivity();
        SoundEngine.sharedEngine().playEffect(app, R.raw.pew_pew_lei);

        
        // Android touch coordinates start at the top-left; convertToGL flips them to cocos2d's
        // bottom-left origin so they compare with sprite positions.
        CGPoint location = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));

        CGSize winSize = CCDirector.sharedDirector().displaySize();

        CCSprite projectile = CCSprite.sprite("ball.png");
        projectile.setContentSize(winSize.width/40, winSize.height/40);
        projectile.setScaleX(winSize.width/40f / projectile.getTexture().getWidth());
        projectile.setScaleY(winSize.height/40f / projectile.getTexture().getHeight());
        // Place projectile at player position
        projectile.setPosition(winSize.width/15,(winSize.height)/2-40);

        // Determine offset of location to projectile
        int offX = (int) (location.x - projectile.getPosition().x);
        int offY = (int) (location.y - projectile.getPosition().y);

        // bail out if you are shooting backwards
        if (offX <= 0) return true;

        // Ok to add now - we've double checked position
        addChild(projectile);

        // Tag 2 makes the ball eligible for scoring in update and tells spriteMoveFinished to drop
        // it from _projectiles.
        projectile.setTag(2);
        _projectiles.add(projectile);

        // Determine where we wish to shoot the projectile to
        int realX = (int) (winSize.width + (projectile.getContentSize().width/2));
        float ratio = offY / (float) offX;
        // The line from the ball through the touch point is extended to realX, just past the right
        // edge, so the ball always leaves the screen. Example on 800x480: start (53.3, 200) and
        // touch (453, 400) give offX 399, offY 200, ratio 0.501, realX 810 and realY 579.
        int realY = (int) (((realX - projectile.getPosition().x) * ratio) + projectile.getPosition().y);
        CGPoint realDest = CGPoint.ccp(realX, realY);

        // Determine the length of how far we're shooting
        int offRealX = (int) (realX - projectile.getPosition().x);
        int offRealY = (int) (realY - projectile.getPosition().y);
        float length = (float) Math.sqrt((offRealX * offRealX) + (offRealY * offRealY));
        float velocity = 1000;
        // Speed is fixed at 1000 units per second, so duration grows with distance. The example
        // above travels about 846 units in 0.85 seconds.
        float realMoveDuration = length / velocity;

        // Move projectile to actual endpoint
        projectile.runAction(CCSequence.actions(
                CCMoveTo.action(realMoveDuration, realDest),
                CCCallFuncN.action(this, "spriteMoveFinished")));
        // Returning true marks the touch handled, including the backwards case that returned
        // early.
        return true;
    }
        public void gameLogic(float dt)
        {
            // Called by the scheduler every 1.3 seconds; dt is ignored.
            addTarget();
	      
        }

        public void update(float dt)
        {
        	// The step ignores dt, so the length of an innings depends on frame rate.
        	overTime+=0.0001;
            // A copy is iterated because scoring and wickets remove the current ball from
            // _projectiles inside the loop. Removing from the list being iterated would throw
            // ConcurrentModificationException.
            for (CCSprite projectile: new ArrayList<CCSprite>(_projectiles))
            {
            CGSize winSize = CCDirector.sharedDirector().displaySize();
            // Content sizes are reset to the layout fractions before the rectangles are built. The
            // rectangles depend only on content size and position, not on scale.
            one.setContentSize(winSize.width/4, winSize.height/12);
            oneBottom.setContentSize(winSize.width/4, winSize.height/12);
            two.setContentSize(winSize.width/4, winSize.height/12);
            twoTop.setContentSize(winSize.width/4, winSize.height/12);
            six.setContentSize(winSize.width/12, winSize.height/2);
        	float x=projectile.getPosition().x;
        	float y=projectile.getPosition().y;

        	  	
        	// Each rectangle treats the sprite's position as its centre and spans its full content
        	// size.
        	CGRect projectileRect = CGRect.make(
                            projectile.getPosition().x - (projectile.getContentSize().width/2f),
                            projectile.getPosition().y - (projectile.getContentSize().height/2f),
                            projectile.getContentSize().width,
                            projectile.getContentSize().height);
        	
        	CGRect score1 = CGRect.make(
                    one.getPosition().x - (one.getContentSize().width/2f),
                    one.getPosition().y - (one.getContentSize().height/2f),
                    one.getContentSize().width,
                    one.getContentSize().height);
 
        	 	Log.d("rect", "value is: "+one.getContentSize().width+"///"+one.getContentSize().height);
        	 	Log.d("rect", "value is "+score1.size);
        	 	CGRect score1Bottom = CGRect.make(
                    oneBottom.getPosition().x - (oneBottom.getContentSize().width/2f),
                    oneBottom.getPosition().y - (oneBottom.getContentSize().height/2f),
                    oneBottom.getContentSize().width,
                    oneBottom.getContentSize().height);
        	 	
        	 	CGRect score2 = CGRect.make(
                    two.getPosition().x - (two.getContentSize().width/2f),
                    two.getPosition().y - (two.getContentSize().height/2f),
                    two.getContentSize().width,
                    two.getContentSize().height);
        	 	
  			
        	 	CGRect score2Top = CGRect.make(
                    twoTop.getPosition().x - (twoTop.getContentSize().width/2f),
                    twoTop.getPosition().y - (twoTop.getContentSize().height/2f),
                    twoTop.getContentSize().width,
                    twoTop.getContentSize().height);

        	 	CGRect score6 = CGRect.make(
                    six.getPosition().x - (six.getContentSize().width/2f),
                    six.getPosition().y - (six.getContentSize().height/2f),
                    six.getContentSize().width,
                    six.getContentSize().height);

 
                    // The chain tests six, then the lower two, then both one zones, then the top
                    // two, so a ball scores at most one zone per frame. The tag test together with
                    // setTag(0) keeps the same ball from scoring twice.
                    if (CGRect.intersects(projectileRect, score6) && projectile.getTag()==2) {
                        projectile.setTag(0);
                    	runs+=6;
                  	    messageLabel.setString("SIXER!!");
                  	  Context app = CCDirector.sharedDirector().getActivity();
                        SoundEngine.sharedEngine().playEffect(app, R.raw.victory);

                        _projectiles.remove(projectile);

                        removeChild(projectile, true);
                        // resetString runs after 2 seconds. A newer message shown in the meantime
                        // can be cleared early by an older pending reset.
                        runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "resetString")));
                    }
                    else if (CGRect.intersects(projectileRect, score2) && projectile.getTag()==2) {
                        projectile.setTag(0);
                    	runs+=2;
                    	messageLabel.setString("2 runs");  
                   	  Context app = CCDirector.sharedDirector().getActivity();
                      SoundEngine.sharedEngine().playEffect(app, R.raw.run);                    	
                        _projectiles.remove(projectile);

                        removeChild(projectile, true);
                        two.setScaleX(winSize.width/4 / two.getTexture().getWidth());
                        two.setScaleY(winSize.height/12 / two.getTexture().getHeight());
                        runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "resetString")));
                    }
                    else if ((CGRect.intersects(projectileRect, score1) ||CGRect.intersects(projectileRect, score1Bottom)) && projectile.getTag()==2) {
                        projectile.setTag(0);
                    	runs++;
                    	messageLabel.setString("1 run");
                        _projectiles.remove(projectile);
                      	Context app = CCDirector.sharedDirector().getActivity();
                        SoundEngine.sharedEngine().playEffect(app, R.raw.run);

                        removeChild(projectile, true);
                        runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "resetString")));
                    }
                    
                    else if (CGRect.intersects(projectileRect, score2Top) && projectile.getTag()==2) {
                        projectile.setTag(0);
                    runs+=2;
                    messageLabel.setString("2 run");
                    _projectiles.remove(projectile);
          	       Context app = CCDirector.sharedDirector().getActivity();
                SoundEngine.sharedEngine().playEffect(app, R.raw.run);
                        removeChild(projectile, true);
                        runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "resetString")));
                    }

                    // This check sits inside the ball loop, so reaching the target is only noticed
                    // on a frame with at least one ball in flight.
                    if(runs>=targetRuns){
                    	
                    	// Overs faced are overTime times 100, truncated, plus 10, matching the
                    	// overs label. Example: 60 runs at overTime 0.123 gives ovr 22, runrate
                    	// 2.727, rr 272 and a saved rate of 2.72, truncated rather than rounded.
                    	int ovr=(int)(overTime*100)+10;
                        runrate=(float)runs/ovr;
                        int rr=(int)(runrate*100);
                        runrate=(float)rr/100;
                        ContentValues cv=new ContentValues();       
                        cv.put(DatabaseHelper.SCORE,targetRuns);
                        cv.put(DatabaseHelper.RUNRATE,runrate);
                        // Saves the target reached, not the runs scored, together with the rate.
                        sqldb.insert("achievements", DatabaseHelper.SCORE,cv);
                		CCDirector.sharedDirector().replaceScene(GameOverLayer1.scene("Get Ready for next challenge"));
                		// Returning stops processing for this frame once the scene is being
                		// replaced.
                		return;

                    }
                    
                // Refreshed once per ball, so the label only changes on frames with a ball in
                // flight.
                runsLabel.setString(""+runs);

            // Every ball is tested against every fielder. _targets is iterated directly, because
            // nothing in this loop changes it.
            for (CCSprite target: _targets)
                {
            CGRect targetRect = CGRect.make(
                            target.getPosition().x - (target.getContentSize().width/2f),
                            target.getPosition().y - (target.getContentSize().height/2f),
                            target.getContentSize().width,
                            target.getContentSize().height);

                    
                    if (CGRect.intersects(projectileRect, targetRect) ) {

                  	  Context context = CCDirector.sharedDirector().getActivity();
                                          SoundEngine.sharedEngine().playEffect(context, R.raw.tada);
                                          wicketsLeft--;
                                          // Flipping and then unflipping in the same frame leaves
                                          // the fielder's orientation as it was.
                                          target.setFlipX(true);
                                          target.setFlipX(false);
                    	
                    // While wickets remain, the ball is removed. At zero wickets the innings ends
                    // only if the target is unmet; with runs at or above the target, no scene
                    // change happens here.
                    if(wicketsLeft>0){
                	    messageLabel.setString("OUT!!");
                        runAction(CCSequence.actions(CCDelayTime.action(2f), CCCallFunc.action(this, "resetString")));
          	        
                      	// This shows 10 - wicketsLeft, so with wicketsLeft starting at 5 the first out
                      	// shows "/6".
                      	wicketsLabel.setString("/"+(10-wicketsLeft));
                        
                        _projectiles.remove(projectile);
                        
                        removeChild(projectile, true);
                    }
                    else if (runs < targetRuns) {
                        
                        // Uses the same truncated two-decimal rate as the winning path, but writes
                        // nothing to the database.
                        int ovr=(int)(overTime*100)+10;
                        runrate=(float)runs/ovr;
                        int rr=(int)(runrate*100);
                        runrate=(float)rr/100;
                    	CCDirector.sharedDirector().replaceScene(GameOverLayer1.scene("ALL OUT! You scored "+runs+" runs at "+runrate));
                        
                    }

                    }
                }
            }
                // The label steps up by 5 every 0.05 of overTime, that is every 500 frames, and
                // shows its initial 10 before that. Bounds are strict, so a value landing exactly
                // on a boundary leaves the label unchanged that frame.
                if(overTime>0.05 && overTime<0.1){
                	oversLabel.setString("15");

                }
                else if(overTime<0.15 && overTime>0.1){
                	oversLabel.setString("20");
              }
                else if(overTime<0.2 && overTime>0.15){
                	oversLabel.setString("25");
              }
                else if(overTime<0.25 && overTime>0.2){
                	oversLabel.setString("30");
              }
                else if(overTime<0.3 && overTime>0.25){
                	oversLabel.setString("35");}
                else if(overTime<0.35 && overTime>0.3){
                	oversLabel.setString("40");
              }
                else if(overTime<0.4 && overTime>0.35){
                	oversLabel.setString("45");
              }
                else if(overTime<0.45 && overTime>0.4){
                	  
                	  // Divides by 50, the overs reached at this point, without the two-decimal
                	  // truncation; 120 runs gives 2.4.
                	  runrate=runs/50f;
                
                  	CCDirector.sharedDirector().replaceScene(GameOverLayer1.scene("Overs finished! You scored "+runs+" runs at "+runrate));
                }
        }

    protected void addTarget() {

        Random rand = new Random();
         CCSprite target = CCSprite.sprite("fielder.png");
         CGSize winSize = CCDirector.sharedDirector().displaySize();
         target.setContentSize(winSize.width/18, winSize.height/9);
         target.setScaleX(winSize.width/18f / target.getTexture().getWidth());
         target.setScaleY(winSize.height/9f / target.getTexture().getHeight());
         // minY and maxY keep the whole fielder on screen, half its height from the bottom and top
         // edges. range1 and range2 bound a band around the screen centre, as tall as the player
         // plus one fielder, which the destination avoids.
         int minY = (int) (target.getContentSize().height/2);
         int maxY = (int) (winSize.height - target.getContentSize().height/2);
         int range1 = (int) (winSize.height/2 - player.getContentSize().height/2 - target.getContentSize().height/2);
         int range2=(int) (winSize.height/2 + player.getContentSize().height/2 + target.getContentSize().height/2);
        int rangeY = maxY - minY;
        int rangeY1 = range1 - minY;
        int rangeY2 = maxY - range2;
        // The start height is uniform over the full span. nextInt needs a positive bound, so
        // rangeY, rangeY1 and rangeY2 must each exceed zero. Example on 800x480 with a player
        // content height of 100: minY 26, maxY 453, range1 163, range2 316.
        int actualY = rand.nextInt(rangeY) + minY;
        int finalY= rand.nextInt(rangeY1) + minY;
        // alternate fielder destinations between the lower and the upper half
        if(placementToggle==0){
            // Lower band: the destination is in [minY, range1).
            finalY = rand.nextInt(rangeY1) + minY;
            placementToggle=1;
        }
        else if(placementToggle==1){
            // Upper band: the destination is in [range2, maxY).
            finalY = rand.nextInt(rangeY2) + range2;
            placementToggle=0;
        }

        // The fielder spawns at the right edge at actualY and moves toward finalY, so its path is
        // diagonal unless the two heights match.
        target.setPosition(
                winSize.width - target.getContentSize().width/2,
                actualY);

        addChild(target);

        // Tag 1 tells spriteMoveFinished to drop this sprite from _targets.
        target.setTag(1);
        _targets.add(target);
        
        int minDuration = 2;
        int maxDuration = 6;
        int rangeDuration = maxDuration - minDuration;
        // Duration is uniform in [2, 6) seconds; a nextFloat of 0.5 gives 4 seconds.
        float actualDuration = (rand.nextFloat() * (rangeDuration)) 
                                    + minDuration;

        // The move ends half a width past the left edge, so the fielder is fully off screen before
        // it is removed.
        CCMoveTo actionMove = CCMoveTo.action(
                actualDuration,
                CGPoint.ccp(-target.getContentSize().width/2, finalY));
        CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "spriteMoveFinished");
        CCSequence actions = CCSequence.actions(actionMove, actionMoveDone);

        target.runAction(actions);
    }

    /**
     * Called by the CCCallFuncN at the end of each ball's or fielder's move; sender is the sprite
     * that ran the sequence.
     */
    public void spriteMoveFinished(Object sender) {

        CCSprite sprite = (CCSprite)sender;
        if (sprite.getTag() == 1) { // target
            _targets.remove(sprite);
            _projectilesDestroyed = 0;
            
        } else if (sprite.getTag() == 2) { // projectile
            _projectiles.remove(sprite); 
        }
        else if (sprite.getTag() == 0) { // projectile
            _projectiles.remove(sprite); 
        }

        // Removing with cleanup true also stops any actions the sprite still has running.
        removeChild(sprite, true);
    }
    /**
     * Target of the delayed CCCallFunc calls; restores the "." placeholder that messageLabel
     * starts with.
     */
    public void resetString(){
      messageLabel.setString(".");
      }
}

/*
 * Applies a state bundle on the client. It stores each value in GameOveral.OveralData, then may
 * show a title through TitleHud chosen by the day and blood flags. It uses the same wire order as
 * SyncOverData, so the server can rebuild it field for field. Nothing is applied unless the side
 * is a client and a player is present.
 */
package com.solsanor.network;

import com.solsanor.client.config.EndofdayConfig;
import com.solsanor.client.config.data.GuiConfig;
import com.solsanor.client.render.gui.TitleHud;
import com.solsanor.mod.IMod;
import com.solsanor.mod.overal.GameOveral;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

public class SyncOverDataClient  {
    private boolean isBlood;
    private boolean isday;
    private int day;
    private int time;
    private long mspt;
    private double tps;
    private String biomename;
    
    public SyncOverDataClient(int day,int time,boolean isBlood,boolean isday,long mspt,double tps,String BiomeName) {
        this.isBlood = isBlood;
        this.isday = isday;
        this.day = day;
        this.time = time;
        this.mspt = mspt;
        this.tps = tps;
        this.biomename = BiomeName;

    }

    public void encode(FriendlyByteBuf friendlyByteBuf) {
        friendlyByteBuf.writeInt(day);
        friendlyByteBuf.writeInt(time);
        friendlyByteBuf.writeBoolean(isBlood);
        friendlyByteBuf.writeBoolean(isday);
        friendlyByteBuf.writeLong(mspt);
        friendlyByteBuf.writeDouble(tps);
        friendlyByteBuf.m_130070_(biomename);
    }

    public static SyncOverDataClient decode(FriendlyByteBuf friendlyByteBuf) {
        return new SyncOverDataClient(friendlyByteBuf.readInt(), friendlyByteBuf.readInt(),friendlyByteBuf.readBoolean(), friendlyByteBuf.readBoolean(), friendlyByteBuf.readLong(), friendlyByteBuf.readDouble(), friendlyByteBuf.m_130277_());
    }
    
    

    /**
     * The field order of encode and decode must match SyncOverData.encode, because the server
     * builds this message from those values.
     */
    public void handle( Supplier<NetworkManager.PacketContext> packetContextSupplier) {
         if(packetContextSupplier.get().getEnv().isClient() ){
            // With no player, nothing is stored or shown and only an error is logged.
            if(packetContextSupplier.get().getPlayer() != null){
                GameOveral.OveralData.setEndDayTime(this.day);
                GameOveral.OveralData.setTimes(this.time);
                GameOveral.OveralData.setIsBlood(this.isBlood);
                GameOveral.OveralData.setIsDay(this.isday);
                GameOveral.OveralData.setMspt(mspt);
                GameOveral.OveralData.setTps(tps);
                GameOveral.OveralData.setBiome(biomename);
                // A null config skips every title but leaves the stored values in place.
                GuiConfig guiConfig = EndofdayConfig.getGuiConfigsets().get();
                if(isday){
                    
                    ResourceLocation resourceLocation = new ResourceLocation("solsanor", "textures/ui/hud/title_day.png");
                    if(guiConfig != null){
                        // Reads the blood flag back from OveralData just after setting it from
                        // this.isBlood. With isday true and blood set, it shows "blood_end_title"
                        // with the day texture. Otherwise it shows "title_text" with the shorter
                        // SetTitle form.
                        if(GameOveral.OveralData.isIsBlood()){
                            MutableComponent Title = IMod.ParseTagsClient(guiConfig.getIndexValue( guiConfig.getPairOfString(IMod.SetKey("blood_end_title")).value,0),null);
                            TitleHud.SetTitle(Title, null, 80, 40, 60,true,resourceLocation);
                        }else{
                            MutableComponent Title = IMod.ParseTagsClient(guiConfig.getIndexValue(guiConfig.getPairOfString(IMod.SetKey("title_text")).value, 0),null);
                            // No texture or extra flag is passed in this case.
                            TitleHud.SetTitle(Title, null, 80, 40, 60);
                        }
                    }
                }
                else{
                   // At night a title appears only when blood is set: "blood_start_title" with the
                   // blood texture. A normal night shows nothing.
                   if(GameOveral.OveralData.isIsBlood()){
                        if(guiConfig != null){
                            MutableComponent Title = IMod.ParseTagsClient(guiConfig.getIndexValue( guiConfig.getPairOfString(IMod.SetKey("blood_start_title")).value,0),null);
                            ResourceLocation resourceLocation = new ResourceLocation("solsanor","textures/ui/hud/title_blood.png");             
                            TitleHud.SetTitle(Title, null, 80, 40, 60,true,resourceLocation);
                        }
                    }
                }
            }else{
                // Logged when the client context has no player.
                IMod.Error("【%s】： %s","solsanor","无法获取全局玩家数据...");
            } 
        }          
        
    }
}

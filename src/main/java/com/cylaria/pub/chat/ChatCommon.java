/*
 * Defines the chat message status codes and shared chat defaults, and builds the chat server
 * address from the "chat" resource bundle. The address gets a trailing slash and is then passed
 * through Base64Util.encrypt. Callers receive only the encrypted form and never the plain address.
 */
package com.cylaria.pub.chat;

import com.cylaria.pub.StringUtil;
import com.cylaria.pub.framework.rsa.Base64Util;

import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class ChatCommon {
    //消息状态
    public enum status{
        ping("ping"),
        init("init"),
        /**
         * 添加好友
         */
        addList("addList"),
        /**
         * 聊天消息
         */
        chatMessage("chatMessage"),
        /**
         * 退出通讯
         */
        logout("logout"),
        /**
         * 在线状态
         */
        online("online"),
        /**
         * 隐藏状态
         */
        hide("hide");

        private String status;
        /**
         * Each constant stores a code string that matches its own name, so getCode on addList
         * returns "addList".
         */
        status(String code){
            this.status = code;
        }
        public String getCode(){
            return status;
        }
    }

    public static String sign = "";
    public static String avatar = "https://tva1.sinaimg.cn/crop.0.0.198.198.180/57581468jw1f7qs4yghbwj205k05j0su.jpg";

    public static String readchatServer(){
        ResourceBundle bundle = PropertyResourceBundle.getBundle("chat");
        String chatsite = "ws://127.0.0.1:8080/DZF_KJ";
        if(bundle!=null){
            // The bundle value replaces the local default, and getString throws
            // MissingResourceException if the chatsite key is absent.
            chatsite = bundle.getString("chatsite");
            if(!StringUtil.isEmpty(chatsite) && !chatsite.endsWith("/")){
                chatsite = chatsite + "/";
            }
        }

        // The encryption runs on whichever address was chosen, including an empty one.
        chatsite = Base64Util.encrypt(chatsite);
        return chatsite;
    }

}

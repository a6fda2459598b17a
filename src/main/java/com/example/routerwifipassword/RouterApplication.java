/*
 * Holds the app-wide catalogue of router default logins, grouped by make and loaded once from a
 * bundled XML asset when the process starts. onCreate stores the instance in a static field and
 * then fills the map, so getInstance returns null before onCreate runs. parseXML builds one
 * RouterInfo per entry element and files it under its make. removeSmallMakes then drops makes with
 * fewer than three models. Screens read and share this same mutable map through getRouters.
 */
package com.example.routerwifipassword;

import android.app.Application;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class RouterApplication extends Application {

	/**
	 * Keyed by the make text of each entry; each RouterMake's list keeps its entries in file
	 * order.
	 */
	private HashMap<String, RouterMake> routers;
	
	private static RouterApplication instance;
	
	public static RouterApplication getInstance(){
		return instance;
	}
	
	public RouterApplication() {
		super();
		this.routers = new HashMap<String, RouterMake>();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		loadXml();
	}
	
	public HashMap<String, RouterMake> getRouters() {
		return routers;
	}
	
	/**
	 * Read or parse errors are only printed. The map then keeps whatever entries were added before
	 * the failure, possibly none, and removeSmallMakes is skipped.
	 */
	private void loadXml(){
		InputStream in_s = null;
		try {
			XmlPullParserFactory mFactory = XmlPullParserFactory.newInstance();
			XmlPullParser mParser = mFactory.newPullParser();
			in_s = getApplicationContext().getAssets().open("data/data.xml");
			// With namespace processing off, tag names are matched as plain strings; the null
			// encoding lets the parser detect it from the stream.
			mParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			mParser.setInput(in_s, null);
			parseXML(mParser);
			removeSmallMakes();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in_s != null) {
				try {
					in_s.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private void removeSmallMakes(){
		ArrayList<String> smallMakes = new ArrayList<String>();
		for (Map.Entry<String, RouterMake> entry : routers.entrySet() ) {
			// Keys are collected first and removed afterwards, because removing from the map while
			// iterating its entry set throws ConcurrentModificationException. A make with 2 models
			// is dropped; one with 3 stays.
			if(entry.getValue().routers.size()<3) smallMakes.add(entry.getKey());
		}
		for(String s : smallMakes) routers.remove(s);
	}
	
	private void parseXML(XmlPullParser mParser) throws XmlPullParserException,IOException
    {
        int eventType = mParser.getEventType();
        RouterMake rMake;
        RouterMake.RouterInfo currentRouter = null;
        while (eventType != XmlPullParser.END_DOCUMENT){
        	String name = null;
            switch (eventType){
            case XmlPullParser.START_DOCUMENT:
                break;
            case XmlPullParser.START_TAG:
                name = mParser.getName();
                // Child tags are read only between an entry's start and end tags; make, model,
                // protocol, user or pass outside an entry are ignored. nextText leaves the parser
                // on the child's end tag.
                if (name.equals("entry")){
                	currentRouter = new RouterMake.RouterInfo();
                } else if (currentRouter != null){
                	if(name.equals("make")){
                		currentRouter.make = mParser.nextText();
                	} else if (name.equals("model")){
                		currentRouter.name = mParser.nextText();
                	} else if (name.equals("protocol")) {
                		currentRouter.protocol = mParser.nextText();
                	} else if (name.equals("user")) {
                		currentRouter.user = mParser.nextText();
                	} else if (name.equals("pass")) {
                		currentRouter.pass = mParser.nextText();
                	}
                }
                break;
            case XmlPullParser.END_TAG:
                name = mParser.getName();
                if (name.equalsIgnoreCase("entry") && currentRouter != null){
                    if(routers.containsKey(currentRouter.make)){
                    	rMake = routers.get(currentRouter.make);
                    } else {
                    	rMake = new RouterMake();
                    	rMake.name = currentRouter.make;
                    	routers.put(rMake.name, rMake);
                    }
                    rMake.routers.add(currentRouter);
                    currentRouter = null;
                }
            }
            eventType = mParser.next();
        }
	}
}

/*
 * Plain data holders: a make with its list of models, and one model's make, name, protocol and
 * login credentials as read from the XML.
 */
package com.example.routerwifipassword;

import java.util.ArrayList;

public class RouterMake {
	public String name;
	public ArrayList<RouterInfo> routers;
	
	public RouterMake() {
		this.routers = new ArrayList<RouterMake.RouterInfo>();
	}
	
	public static class RouterInfo{
		public String make;
		public String name;
		public String protocol;
		public String user;
		public String pass;
	}
}

package com.AlneLia;

import anywheresoftware.b4a.BA;

/** One HTTP request and its answer. httputils2service sends it and raises jobdone with it. */
public class httpjob {
	public String _jobname = "";
	public Object _jobtag = "";
	public boolean _success;
	public BA _ba;
	public String _link;
	public byte[] _postdata;
	public String _response;

	public String _initialize(BA ba, String name, Object target) {
		_ba = ba;
		_jobname = name;
		return "";
	}

	public String _poststring(String link, String text) throws Exception {
		_link = link;
		_postdata = text.getBytes("UTF-8");
		httputils2service._submitjob(this);
		return "";
	}

	public String _getstring() {
		return _response;
	}

	/** Releases the request and its answer. */
	public String _job_complete() {
		_postdata = null;
		_response = null;
		return "";
	}
}

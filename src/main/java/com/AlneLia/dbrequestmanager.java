package com.AlneLia;

import anywheresoftware.b4a.BA;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * The remote-database client: it posts a named command with its parameters to the connector's link
 * and hands the answer's rows back to its target.
 */
public class dbrequestmanager {
	private BA ba;
	private Object target;
	private String link;

	public String _initialize(BA ba, Object target, String link) {
		this.ba = ba;
		this.target = target;
		this.link = link;
		return "";
	}

	/** Posts the command through an httpjob named after the tag, with the job tag "DBRequest". */
	public String _executewithtag(main._dbcommand command, Object tag) throws Exception {
		StringBuilder body = new StringBuilder("name=" + URLEncoder.encode(command.Name, "UTF-8"));
		for (Object parameter : command.Parameters)
			body.append("&param=").append(URLEncoder.encode(String.valueOf(parameter), "UTF-8"));
		httpjob job = new httpjob();
		job._initialize(ba, BA.ObjectToString(tag), target);
		job._jobtag = "DBRequest";
		job._poststring(link, body.toString());
		return "";
	}

	/** Reads the answer (a row a line, values split by tabs) and raises eventName_result on the target. */
	public String _handlejob(httpjob job, String eventName) {
		main._dbresult result = new main._dbresult();
		result.Tag = job._jobname;
		result.Rows = new ArrayList<Object[]>();
		for (String line : job._getstring().split("\n")) {
			if (line.length() > 0)
				result.Rows.add(line.split("\t"));
		}
		ba.raiseEvent(target, eventName + "_result", result);
		return "";
	}
}

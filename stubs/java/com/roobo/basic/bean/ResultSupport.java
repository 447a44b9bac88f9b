// Stand-in for the Roobo SDK's reply (not served by any registry): the same thing as the checkout's velnerex ResultSupport ("data" holds the JSON).
package com.roobo.basic.bean;

public class ResultSupport extends com.velnerex.basic.bean.ResultSupport {
}

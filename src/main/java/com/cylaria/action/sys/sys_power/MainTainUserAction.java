/*
 * Serves the logged-in user's own profile through Struts actions under /sys: loading and updating
 * contact fields, uploading an avatar, streaming a stored image back, and saving a cropped copy of
 * an image. Most handlers build a Json result, route any exception to printErrorLog with a failure
 * message, and then call writeJson, so errors reach the client as an unsuccessful response. search
 * instead streams raw image bytes and never writes its Grid. Profile records go through
 * IMainTainUserService, with the owner id and company taken from the login user. New image files
 * are written under ImageCommonPath.getChatHeadPath for that user, and their path is saved through
 * updateImgInfo.
 */
package com.cylaria.action.sys.sys_power;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.sys_power.AccountVO;
import com.cylaria.model.sys.sys_power.UserExtVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.Common;
import com.cylaria.pub.DzfTypeUtils;
import com.cylaria.pub.image.ImageCommonPath;
import com.cylaria.service.sys.sys_power.IMainTainUserService;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.dispatcher.multipart.MultiPartRequestWrapper;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Each public no-argument method is reachable as a method of the sys_maintainuseract action;
 * BaseAction supplies the request, response, login user and JSON writer used below.
 */
@ParentPackage(value = "basePackage")
@Namespace(value = "/sys")
@Action(value = "sys_maintainuseract")
public class MainTainUserAction extends BaseAction<UserExtVO> {

	private Logger log = Logger.getLogger(this.getClass());
	@Autowired
	private IMainTainUserService sys_maintainuseract;
	@Autowired
	private SingleObjectBO singleObjectBO;

	public void query(){
		Json json = new Json();
		UserVO uservo = getLoginUserInfo();
		try {
			// queryUser receives the whole login UserVO, so the record returned belongs to the
			// caller.
			UserExtVO extvo = sys_maintainuseract.queryUser(uservo);
			json.setSuccess(true);
			json.setRows(extvo);
			json.setMsg("用户信息加载成功!");
		} catch (Exception e) {
			printErrorLog(json,log,e,"用户信息加载失败!");
		}
		writeJson(json);
	}

	public void updateBaseInfo(){
		Json json = new Json();
		UserVO uservo = getLoginUserInfo();
		try {
			UserExtVO ext = setValues(uservo);
			ext = sys_maintainuseract.updateBaseInfo(ext);
			json.setSuccess(true);
			json.setRows(ext);
			json.setMsg("用户信息更新成功!");
		} catch (Exception e) {
			printErrorLog(json,log,e,"用户信息更新失败!");
		}
		writeJson(json);
	}

	/**
	 * Missing request parameters stay null in the record; cuserid and pk_corp always come from the
	 * login user, not from the request.
	 */
	private UserExtVO setValues(UserVO uservo){
		String phonenum = getRequest().getParameter("phonenum");
		String mail = getRequest().getParameter("mail");
		String usign = getRequest().getParameter("usign");
		String id_user_e = getRequest().getParameter("id_user_e");
		UserExtVO ext = new UserExtVO();
		ext.setPhone(phonenum);
		ext.setUser_mail(mail);
		ext.setUsersign(usign);
		ext.setPk_user_ext(id_user_e);
		ext.setCuserid(uservo.getPrimaryKey());
		ext.setPk_corp(uservo.getPk_corp());
		return ext;
	}

	@SuppressWarnings("deprecation")
	public void uploadPic(){
		Json json = new Json();
		try {
			// A request that is not multipart fails this cast, and the outer catch reports it as
			// an upload failure.
			File[] files = ((MultiPartRequestWrapper) getRequest()).getFiles("picFile");
			if (files == null || files.length == 0) {
				throw new BusinessException("请选择上传的图片");
			}
			// 文件名
			String[] filenames = ((MultiPartRequestWrapper) getRequest()).getFileNames("picFile");
			
			String uploadPath = null;
			
			// Only the first uploaded file and its first name are used; any further files are
			// ignored.
			if (filenames != null && filenames.length > 0) {
				long t = System.currentTimeMillis();
				// 以时间戳加原扩展名作为文件名（无扩展名时按JPEG）
				int dot = filenames[0].lastIndexOf(".");
				// With t = 1000, "me.png" becomes "1000.png" and a name with no dot becomes
				// "1000.jpg"; the timestamp keeps repeated uploads from overwriting each other
				// unless they land in the same millisecond.
				String temp = t + (dot < 0 ? ".jpg" : filenames[0].substring(dot));
				String filePath = ImageCommonPath.getChatHeadPath(getLoginUserid());
				uploadPath = filePath + temp;

				InputStream is = null;
				OutputStream os = null;
				try {
					if (files != null && files.length > 0) {
						is = new FileInputStream(files[0]);

						File toFile = new File(uploadPath);
						// The per-user folder may not exist yet on a user's first upload, so it is
						// created before the stream opens.
						if (!toFile.getParentFile().exists()) {
							toFile.getParentFile().mkdirs();
						}
						os = new FileOutputStream(toFile);

						byte[] buffer = new byte[1024];
						int length = 0;
						while ((length = is.read(buffer)) > 0) {
							os.write(buffer, 0, length);
						}

						// These closes flush the copy before the image is reread below; the
						// finally block closes again and ignores errors from the second close.
						is.close();
						os.close();
					}
				} catch (FileNotFoundException e) {
					throw new BusinessException("查找文件出错" + e.getMessage());
				} catch (IOException e) {
					throw new BusinessException("文件读取出错" + e.getMessage());
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (Exception e) {
						}
					}
					if (os != null) {
						try {
							os.close();
						} catch (Exception e) {
						}
					}
				}

				// 缩放为300x300并以JPEG格式覆盖原文件
				FileOutputStream out = null;
				try{
					File file = new File(uploadPath);
					// ImageIO.read returns null for data it cannot decode, so the following call
					// throws and the catch removes the file.
					Image img = ImageIO.read(file);
					// The picture is stretched to exactly 300x300 without keeping its aspect
					// ratio, and the JPEG bytes replace the file even when its extension is .png
					// or .gif.
					BufferedImage tag = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
					tag.getGraphics().drawImage(img.getScaledInstance(300, 300, Image.SCALE_SMOOTH), 0, 0, null);
					out = new FileOutputStream(file);
					JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
					encoder.encode(tag);
					out.close();
				}catch(Exception e){
					// Deleting here leaves no undecodable upload on disk before the failure is
					// reported.
					new File(uploadPath).delete();
					throw new BusinessException("上传的文件不是可读取的图片");
				}finally{
					if(out != null){
						try{
							out.close();
						}catch(Exception e){

						}
					}
				}
			}

			// Other UserExtVO fields come from request parameters, but owner, company and image
			// path are overwritten afterwards.
			UserExtVO extvo = DzfTypeUtils.cast(getRequest(),new UserExtVO());
			extvo.setCuserid(getLoginUserid());
			extvo.setPk_corp(getLoginUserInfo().getPk_corp());
			extvo.setImagepath(uploadPath);
			extvo = sys_maintainuseract.updateImgInfo(extvo);
			json.setSuccess(true);
			json.setData(extvo);
			json.setMsg("上传成功!");
		} catch (Exception e) {
			printErrorLog(json, log, e, "上传失败!");
		}
		writeJson(json);
	}
	
    public void search() {
        Grid grid = new Grid();
        // 从request中获取参数
        String imurl = getRequest().getParameter("imurl");
        // Only paths without ".." that start with Common.imageBasePath are served; for any other
        // path nothing is written to the response.
        if(imurl.indexOf("..") == -1
                && imurl.startsWith(Common.imageBasePath)){
            // 输出流
            ServletOutputStream sos = null;
            // 输入流
            FileInputStream fis = null;

            try {
                File dir = new File(imurl);
                String lujing = dir.getAbsolutePath();
                File file = new File(lujing);
                // Bytes are copied in 1 KB chunks straight to the servlet stream, so the client
                // gets the raw file rather than JSON.
                if(file.exists()){
                    fis = new FileInputStream(file);
                    sos = getResponse().getOutputStream();
                    int i = 0;
                    byte[] buffer = new byte[1024];
                    while ((i = fis.read(buffer)) != -1) {
                        sos.write(buffer, 0, i);
                    }
                    sos.flush();
                    fis.close();
                    grid.setSuccess(true);
                } else {
                    // 图片不存在时返回默认图片
                    String rootPath = System.getProperty("user.dir");
                    String context = getRequest().getContextPath();
                    String pathNoExist = rootPath + "/Embedded/webapps" + context + "/img/picnoexist.jpg";
                    File picNoExist = new File(pathNoExist);
                    fis = new FileInputStream(picNoExist);
                    sos = getResponse().getOutputStream();
                    int i = 0;
                    byte[] buffer = new byte[1024];
                    while ((i = fis.read(buffer)) != -1) {
                        sos.write(buffer, 0, i);
                    }
                    sos.flush();
                    fis.close();
                    grid.setSuccess(true);
                    log.info("图片不存在!");
                }
            } catch (Exception e) {
                printErrorLog(grid, log, e, "查询图片失败！");
            } finally {
                // Both streams are closed here even after an exception; close errors are only
                // logged.
                if(sos!=null){
                    try {
                        sos.close();
                    } catch (Exception e) {
                        log.error(e.getMessage(),e);
                    }
                }
                if(fis!=null){
                    try {
                        fis.close();
                    } catch (Exception e) {
                        log.error(e.getMessage(),e);
                    }
                }
            }
        }
    }
	
	// 获取后台截取的图片路径存入数据库
	public void cutImage() {
		Json json = new Json();
		try {
			AccountVO vo = new AccountVO();
			vo = DzfTypeUtils.cast(getRequest(), vo);
			// Same path rule as search, but a failing path is reported as an error instead of
			// being silently ignored.
			if (vo.getUrl().indexOf("..") != -1 || !vo.getUrl().startsWith(Common.imageBasePath)) {
				throw new BusinessException("图片路径错误");
			}
			BufferedImage bi = ImageIO.read(new File(vo.getUrl()));
			int srcWidth = bi.getWidth();
			int srcHeight = bi.getHeight();

			// The crop runs only when (x2, y2) lies inside the source image; otherwise the JSON
			// goes out without the success flag or a message.
			if (srcWidth >= vo.getX2() && srcHeight >= vo.getY2()) {
				Image image = bi.getScaledInstance(srcWidth, srcHeight, Image.SCALE_DEFAULT);
				// 四个参数分别为图像起点坐标和宽高
				ImageFilter cropFilter = new CropImageFilter(vo.getX1(), vo.getY1(), vo.getX2(), vo.getY2());
				Image img = Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(image.getSource(), cropFilter));

				// The output canvas is (x2 - x1) by (y2 - y1); for x1 = 10, x2 = 110, y1 = 20, y2
				// = 70 it is 100 by 50 pixels.
				BufferedImage tag = new BufferedImage(vo.getX2()-vo.getX1(),vo.getY2()-vo.getY1(),BufferedImage.TYPE_INT_RGB);

				Graphics g = tag.getGraphics();
				g.drawImage(img, 0, 0, null); // 绘制截取后的图
				g.dispose();

				long t = System.currentTimeMillis();
				// 以时间戳加原扩展名作为文件名
				String temp = t + vo.getUrl().substring(vo.getUrl().lastIndexOf("."));
				String filePath = ImageCommonPath.getChatHeadPath(getLoginUserid());

				String dirImageFile = filePath + temp;
				ImageIO.write(tag, "JPEG", new File(dirImageFile));
				
				UserExtVO extvo = DzfTypeUtils.cast(getRequest(),new UserExtVO());
				extvo.setCuserid(getLoginUserid());
				extvo.setPk_corp(getLoginUserInfo().getPk_corp());
				extvo.setImagepath(dirImageFile);
				// The cropped file becomes the user's stored image path, the same field uploadPic
				// sets.
				extvo = sys_maintainuseract.updateImgInfo(extvo);
				
				json.setSuccess(true);
				// Unlike uploadPic, the reply carries only the new file path, not the updated
				// record.
				json.setData(dirImageFile);
				json.setMsg("剪切成功!");
			}
		} catch (Exception e) {
			printErrorLog(json, log, e, "剪切失败!");
		}
		writeJson(json);
	}

}
